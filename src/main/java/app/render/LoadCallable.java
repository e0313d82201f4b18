package app.render;

import android.graphics.Bitmap;

import java.util.concurrent.Callable;

/**
 * Loads "<fileName>.jpg" scaled to the screen. If the first load gives null it downloads the file
 * and loads once more, so a second failure still returns null.
 */
class LoadCallable implements Callable<Bitmap> {
    final GlState owner;
    final String fileName;
    LoadCallable(GlState glState, String fileName) {
        owner = glState;
        this.fileName = fileName;
    }

    @Override
    public Bitmap call() {


        int size = App.getMainGame().getGameActivity().renderer.getScreenWidth();
        int y = App.getMainGame().getGameActivity().renderer.getScreenHeight();
        if (y < size) size = y;
        // largest power-of-two size up to 512 that fits the smaller screen side
        int optimalSize = 512;
        // A smaller screen side of 300 gives 256, and one of 800 keeps 512.
        while (size < optimalSize) {
            optimalSize = optimalSize / 2;
        }


        AppLog.info("AD Control", "start read appToPromouteFile " + fileName + "  size=" + optimalSize);
        Bitmap bitmap = App.getMainGame().mainGame.loadBitmap(App.getAppContext(), fileName + ".jpg", optimalSize, optimalSize);

        if (bitmap == null) {
            // Runs only on a failed first load, so a file already on hand is never fetched again.
            App.getMainGame().downloads.downloader.downloadFile(fileName + ".jpg");
            bitmap = App.getMainGame().mainGame.loadBitmap(App.getAppContext(), fileName + ".jpg", optimalSize, optimalSize);
        }
        return bitmap;
    }
}
