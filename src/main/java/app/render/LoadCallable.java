/*
 * Loads a promo image as a Bitmap when called, sized to a square power-of-two edge that fits the
 * screen, and downloads the file once if the first load yields null.
 */
package app.render;

import android.graphics.Bitmap;

import java.util.concurrent.Callable;

class LoadCallable implements Callable<Bitmap> {
    final PromoLoader owner;
    final String fileName;
    LoadCallable(PromoLoader promo, String fileName) {
        owner = promo;
        this.fileName = fileName;
    }

    @Override
    public Bitmap call() {


        int size = GameApp.getMainGame().getGameView().renderer.getScreenWidth();
        int y = GameApp.getMainGame().getGameView().renderer.getScreenHeight();
        if (y < size) size = y;
        // largest power-of-two size up to 512 that fits the smaller screen side
        int optimalSize = 512;
        // Example: a 720x1280 screen keeps 512; a 300x500 screen halves it once to 256.
        while (size < optimalSize) {
            optimalSize = optimalSize / 2;
        }


        Log2.info("AD Control", "start read appToPromouteFile " + fileName + "  size=" + optimalSize);
        Bitmap bitmap = GameApp.getMainGame().resources.loadScaledBitmap(GameApp.getAppContext(), fileName + ".jpg", optimalSize, optimalSize);

        // There is one download and one retry; a second null is returned to the caller.
        if (bitmap == null) {
            GameApp.getMainGame().networkClient.downloader.downloadFile(fileName + ".jpg");
            bitmap = GameApp.getMainGame().resources.loadScaledBitmap(GameApp.getAppContext(), fileName + ".jpg", optimalSize, optimalSize);
        }
        return bitmap;
    }
}
