package app.render;

import android.app.Activity;

import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;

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

    /**
     * Where consent is required, the form is built for the Privacy button and ads stay
     * non-personalised until the user chooses personalised ones.
     */
    @Override
    public void onConsentInfoUpdated(ConsentStatus consentStatus) {
        owner.required = ConsentInformation.getInstance(activity).isRequestLocationInEeaOrUnknown();
        if (owner.required && owner.form == null) {
            owner.form = new ConsentForm(activity, this);
        }
        GameApp.getMainGame().getAdControl().setConsent(!owner.required || consentStatus == ConsentStatus.PERSONALIZED);
    }

    /**
     * Without an answer, ads load non-personalised.
     */
    @Override
    public void onFailedToUpdateConsentInfo(String reason) {
        GameApp.getMainGame().getAdControl().setConsent(false);
    }
}
