/*
 * Keeps a set of ad units, forwards activity lifecycle events to each one, schedules ad loading on
 * the game's task queue, and decides whether an ad may be shown. Units are registered with
 * addUnit. setConsent passes the consent choice to every unit and starts the first load. showAd
 * checks a minimum delay since lastShownTime and isAdReady before posting an AdShowTask to the UI
 * thread. Each lifecycle forwarder catches and logs any throwable per unit, so a failing unit does
 * not stop the ones after it.
 */
package app.render;

import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Future;

public class AdControl {
    private final String tag = "AD Control";
    /**
     * unitIds keeps insertion order and is what isAdReady walks. The lifecycle loops iterate the
     * SparseArray, which orders by ascending id. Adding an id twice replaces the unit in units but
     * appends the id again here.
     */
    List<Integer> unitIds;
    SparseArray<AdUnit> units;
    public PromoLoader promo;
    Future loadTask;
    /**
     * Milliseconds since the epoch, compared with getAdDelay. While it is still zero, the delay
     * check passes as long as the delay is shorter than the current epoch time.
     */
    long lastShownTime;

    AdControl() {
        unitIds = new ArrayList<>();
        units = new SparseArray<AdUnit>();
        promo = new PromoLoader(this);
    }

    /**
     * Registers a unit under id; units are loaded and shown in the order they were added.
     */
    public void addUnit(int id, AdUnit unit) {
        units.put(id, unit);
        unitIds.add(id);
    }

    public boolean isAdReady() {
        // Within the delay window, no ad counts as ready, whatever the units report.
        if (System.currentTimeMillis() - lastShownTime < GameApp.getMainGame().getAdDelay()) {
            Log2.debug(tag, "AD delay time.");
            return false;
        }
        boolean canShowAnyAd = false;
        // Null units are skipped, and one ready unit is enough. For example, with units A (not
        // ready) and B (ready), the result is true.
        for (int i = 0; i < unitIds.size(); i++) {
            Integer unitId = unitIds.get(i);
            AdUnit unit = units.get(unitId);
            if (unit != null && unit.ready) {
                canShowAnyAd = true;
            }
        }
        return canShowAnyAd;
    }

    /**
     * While loadTask is running, further load calls are ignored.
     */
    public void loadAd() {
        // A task that is done, whether it finished, failed or was cancelled, allows a new
        // submission. Only a task still running blocks it.
        if (loadTask != null && !loadTask.isDone()) {
            Log2.warn(tag, "ads load in progress. skip load");
            return;
        }

        //loading on GL thread
        loadTask = GameApp.getMainGame().taskQueue.submit(new AdLoadTask(this));
    }

    void onCreateAds() {
        for (int i = 0; i < units.size(); i++) {
            AdUnit unit = units.valueAt(i);
            // Each unit gets its own try, so an exception in one unit's load is logged and the
            // remaining units are still loaded.
            try {
                Log2.debug(tag, "onCreate " + unit.name);
                unit.load();
            } catch (Throwable ex) {
                GameApp.getMainGame().getErrorHandler().logExceptionIn(ex, tag);
            }
        }
    }

    void onDestroyAds() {
        for (int i = 0; i < units.size(); i++) {
            AdUnit unit = units.valueAt(i);
            try {
                Log2.debug(tag, "onDestroy " + unit.name);
                unit.destroy();
            } catch (Throwable ex) {
                GameApp.getMainGame().getErrorHandler().logExceptionIn(ex, tag);
            }
        }
    }

    void onPauseAds() {
        for (int i = 0; i < units.size(); i++) {
            AdUnit unit = units.valueAt(i);
            try {
                Log2.debug(tag, "onPause " + unit.name);
                unit.pause();
            } catch (Throwable ex) {
                GameApp.getMainGame().getErrorHandler().logExceptionIn(ex, tag);
            }
        }
    }

    void onResumeAds() {
        for (int i = 0; i < units.size(); i++) {
            AdUnit unit = units.valueAt(i);
            try {
                Log2.debug(tag, "onResume " + unit.name);
                unit.resume();
            } catch (Throwable ex) {
                GameApp.getMainGame().getErrorHandler().logExceptionIn(ex, tag);
            }
        }
    }

    void onStartAds() {
        for (int i = 0; i < units.size(); i++) {
            AdUnit unit = units.valueAt(i);
            try {
                Log2.debug(tag, "onStart " + unit.name);
                unit.start();
            } catch (Throwable ex) {
                GameApp.getMainGame().getErrorHandler().logExceptionIn(ex, tag);
            }
        }
    }

    void onStopAds() {
        for (int i = 0; i < units.size(); i++) {
            AdUnit unit = units.valueAt(i);
            try {
                Log2.debug(tag, "onStop " + unit.name);
                unit.stop();
            } catch (Throwable ex) {
                GameApp.getMainGame().getErrorHandler().logExceptionIn(ex, tag);
            }
        }
    }

    void setConsent(boolean value) {
        for (int i = 0; i < units.size(); i++) {
            units.valueAt(i).setConsent(value);
        }

        // Only the first consent update triggers a load. Later changes update the units' consent
        // but do not reload by themselves.
        if (loadTask == null) {
            loadAd();
        }
    }

    public void showAd() {
        Log2.debug(tag, "showAD");
        if (GameApp.initialized) {
            Log2.debug(tag, "Cant show ads in VR mode!");
            return;
        }

        // isAdReady repeats this delay check, so either one returns early inside the window.
        if (System.currentTimeMillis() - lastShownTime < GameApp.getMainGame().getAdDelay()) {
            Log2.debug(tag, "AD delay time.");
            return;
        }

        if (!isAdReady()) {
            Log2.debug(tag, "canShowInterstitialAd==false");
            return;
        }

        // The actual showing is done by AdShowTask on the UI thread, not on the calling thread.
        GameApp.getMainGame().runOnUiThread(new AdShowTask(this));
    }

}
