package app.render;

import android.view.ViewGroup;

import java.util.concurrent.Future;

/**
 * One ad unit of an ad network, as AdControl loads and shows it. Subclasses do the network's work;
 * the lifecycle calls here keep the unit's state.
 */
public abstract class AdUnit {
    public final String name;
    /** Loaded and not yet shown. */
    public boolean ready;
    public boolean loaded;
    /** Loads started so far; implementations count each load() here. */
    public int loadCount;
    /** Personalised ads allowed, as the consent answer said. */
    public boolean consent;
    /** False while the activity is paused or stopped, and after destroy(). */
    public boolean active = true;
    public ViewGroup view;

    protected AdUnit(String name) {
        this.name = name;
    }

    /**
     * Starts a load; the future ends when it has finished, with loaded and ready set.
     */
    public abstract Future<Boolean> load();

    /**
     * Shows the loaded ad; false when it could not be shown.
     */
    public abstract boolean show();

    public void destroy() {
        active = false;
        ready = false;
        loaded = false;
    }

    public void pause() {
        active = false;
    }

    public void resume() {
        active = true;
    }

    public void start() {
        active = true;
    }

    public void stop() {
        active = false;
    }

    public void setConsent(boolean value) {
        consent = value;
    }
}
