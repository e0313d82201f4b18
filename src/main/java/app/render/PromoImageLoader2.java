package app.render;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

/**
 * Starts one background decode per URL and hands out each result once it is finished. Constructing
 * it registers it as adControl.promo.
 */
public class PromoImageLoader2 {
    public ArrayList<String> pending;
    public HashMap<String, Future<Bitmap>> futures;
    final AdControl adControl;
    String appToPromote;
    String promoLabel;
    Bitmap image;
    int loadCount;
    Runnable refreshTask;
    final Object lock;

    PromoImageLoader2(AdControl adControl) {
        this.adControl = adControl;
        futures = new HashMap<>();
        pending = new ArrayList<>();

        appToPromote = null;
        promoLabel = null;
        image = null;
        lock = new Object();
        refreshTask = new PromoImageLoader(this);

        adControl.promo = this;
    }

    /**
     * Never blocks. The first call for a URL submits a load and returns null. Later calls return
     * null while the load is pending or has failed. Futures stay in the map, so a failed URL is
     * never resubmitted.
     */
    public Bitmap getImage(String url) {
        Future<Bitmap> fr;
        fr = futures.get(url);
        if (fr == null) {
            fr = GameApp.getMainGame().glThread.submit(new BitmapLoadTask(this, url));
            futures.put(url, fr);
        }

        if (fr.isDone()) {
            Bitmap getRv = null;
            try {
                getRv = fr.get();
            } catch (ExecutionException e) {
                e.printStackTrace();
                return null;
            } catch (InterruptedException e) {
                e.printStackTrace();
                return null;
            }
            if (getRv == null) {
                return null;
            }
            return getRv;
        }
        return null;
    }

    /**
     * Ready only when both appToPromote and image have been set.
     */
    boolean isReady(){
        if (appToPromote == null || image == null) {
            Log2.b("AD Control", "appToPromoute=" + appToPromote + "   image=" + image);
            return false;
        }
        return true;
    }

}
