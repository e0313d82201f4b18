/*
 * Picks one other app to cross-promote and loads its image off the frame thread. It also fetches
 * images by URL on demand. call downloads the apps list if it is not on disk, takes the first
 * entry other than this game's package, downloads that app's jpg if missing, and then runs
 * refreshTask. isReady is true only once both appToPromote and image are set. getImage never
 * blocks: the first call for a URL submits a LoadCallable and returns null, and later calls return
 * the bitmap once the future has completed successfully.
 */
package app.render;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public class PromoLoader implements Callable<String> {
    /** The promoted apps list in ad_settings: package ids, one a line. */
    static final String APPS_FILE = "promo_apps.txt";

    public ArrayList<String> pending;
    public HashMap<String, Future<Bitmap>> futures;
    final AdControl adControl;
    /**
     * Written by call on a task queue thread and read by isReady, so it is volatile.
     */
    volatile String appToPromote;
    String promoLabel;
    public volatile Bitmap image;
    int imageSize;
    Runnable refreshTask;
    final Object lock;

    PromoLoader(AdControl adControl) {
        this.adControl = adControl;
        futures = new HashMap<>();
        pending = new ArrayList<>();

        appToPromote = null;
        promoLabel = null;
        image = null;
        lock = new Object();
        refreshTask = new PromoImageLoader(this);

        // AdControl's constructor also assigns this object, so both assignments refer to the same
        // instance.
        adControl.promo = this;
    }

    public Bitmap getImage(String url) {
        Future<Bitmap> future = futures.get(url);
        if (future == null) {
            future = GameApp.getMainGame().taskQueue.submit(new LoadCallable(this, url));
            futures.put(url, future);
        }

        // isDone is checked first, so get returns at once and the frame thread never waits. A
        // failed load returns null on every later call, because the failed future stays in the
        // map.
        if (future.isDone()) {
            Bitmap bitmap = null;
            try {
                bitmap = future.get();
            } catch (ExecutionException e) {
                e.printStackTrace();
                return null;
            } catch (InterruptedException e) {
                e.printStackTrace();
                return null;
            }
            if (bitmap == null) {
                return null;
            }
            return bitmap;
        }
        return null;
    }

    /**
     * Off the frame thread: fetches the promoted apps list when it is not on disk, takes the first
     * app in it other than this game, fetches that app's image when it is not on disk, and loads it
     * with refreshTask.
     */
    @Override
    public String call() {
        FileDownloader downloader = GameApp.getMainGame().networkClient.downloader;
        if (!GameApp.getAppContext().getFileStreamPath(APPS_FILE).exists()) {
            downloader.downloadFile(APPS_FILE);
        }
        for (String app : downloader.readLines(APPS_FILE, GameApp.getMainGame())) {
            // The first entry that passes is kept and later lines are skipped. appToPromote is
            // never reset, so a second call keeps the earlier choice.
            if (appToPromote == null && !app.trim().equals(GameApp.getMainGame().getAppPackage())) {
                appToPromote = app.trim();
            }
        }
        if (appToPromote != null) {
            if (!GameApp.getAppContext().getFileStreamPath(appToPromote + ".jpg").exists()) {
                downloader.downloadFile(appToPromote + ".jpg");
            }
            // The image is loaded on this same worker thread, after the file is on disk.
            refreshTask.run();
        }
        return appToPromote;
    }

    public boolean isReady(){
        if (appToPromote == null || image == null) {
            Log2.warn("AD Control", "appToPromoute=" + appToPromote + "   image=" + image);
            return false;
        }
        return true;
    }

}
