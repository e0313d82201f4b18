/*
 * Background job that tries the ad units listed in AdControl, one after another, until one reports
 * loaded. Each attempt blocks on the unit's load Future and then checks its loaded flag. The loop
 * ends early on a success or when the thread is interrupted. It returns whether the last unit
 * tried ended up loaded.
 */
package app.render;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;

class AdLoadTask implements Callable {
    final AdControl loader;

    AdLoadTask(AdControl adControl) {
        this.loader = adControl;
    }

    @Override
    public Boolean call() {
        Log2.debug("AD Control", "ads load start.");
        // With no units listed there is nothing to try, so it fails at once; this also keeps the
        // modulo below from dividing by zero.
        if (this.loader.unitIds.isEmpty()) {
            return false;
        }
        AdUnit ad = null;
        int index = -1;
        // Round-robin over the configured units, at most 50 attempts
        for (int i = 0; i < 50; i++) {
            if (Thread.currentThread().isInterrupted()) {
                break;
            }
            // index starts at -1 so the first attempt uses unitIds[0]; unitIds holds indices into
            // units.
            index++;
            index %= this.loader.unitIds.size();
            ad = this.loader.units.get(this.loader.unitIds.get(index));
            if (ad != null) {
                // A unit whose loadCount has reached 50 is skipped, but the skip still uses up one
                // of the 50 attempts.
                if (ad.loadCount < 50) {
                    Log2.info("AD Control", "load ads: " + ad.name);
                    ad.view = GameApp.getMainGame().rootLayout;
                    Future<Boolean> future = ad.load();
                    try {
                        // Blocks this task's thread until the unit's load finishes; a failure
                        // inside it is only logged, and the loaded flag decides the outcome.
                        future.get();
                    } catch (InterruptedException e) {
                        // Restores the interrupt flag so the check at the top of the loop ends the
                        // loop on the next pass.
                        Thread.currentThread().interrupt();
                    } catch (Exception e2) {
                        Log2.error(e2);
                    }
                    if (ad.loaded) {
                        Log2.info("AD Control", "ads loaded:" + ad.name);
                        break;
                    }
                    Log2.info("AD Control", "ads not loaded:" + ad.name);
                } else {
                    Log2.info("AD Control", "ads load failed ad=" + ad.name + "  ad.loads>ad.MaxLoads");
                }
            } else {
                Log2.info("AD Control", "ads load failed ad==null");
            }
        }
        Log2.debug("AD Control", "ads load end.");
        // The result depends on the unit from the final attempt, so an interrupted or exhausted
        // loop returns false unless that unit happens to be loaded.
        if (ad != null && ad.loaded) {
            return true;
        }
        return false;
    }
}
