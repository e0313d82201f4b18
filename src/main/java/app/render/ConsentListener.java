package app.render;

import android.app.Activity;

import com.google.ads.consent.ConsentInfoUpdateListener;

/**
 * Holds the ConsentController and Activity it was created with. Both are final.
 */
class ConsentListener implements ConsentInfoUpdateListener {
    final Activity activity;
    final ConsentController owner;

    ConsentListener(ConsentController controller, Activity activity) {
        owner = controller;
        this.activity = activity;
    }
}
