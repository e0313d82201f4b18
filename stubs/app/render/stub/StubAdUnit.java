// Stand-in for an ad network's interstitial ad unit. There is no ad network here: the unit loads at
// once, and "shows" an ad by counting it in `shown`, unless the unit is not active (paused or
// stopped); after showing it loads again at once.
package app.render.stub;

import app.render.AdUnit;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Future;

public class StubAdUnit extends AdUnit {
    public int shown;

    public StubAdUnit(String name) {
        super(name);
    }

    @Override
    public Future<Boolean> load() {
        loadCount++;
        loaded = true;
        ready = true;
        return CompletableFuture.completedFuture(true);
    }

    @Override
    public boolean show() {
        if (!active) {
            return false;
        }
        shown++;
        ready = false;
        load();
        return true;
    }
}
