package app.render;

import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentInformation;

/**
 * Asks the consent service whether consent is required, keeps the form for the Privacy button, and
 * hands each answer to the ads through ConsentListener.
 */
public class ConsentController {
    /** Built only when consent is required; null keeps the Privacy button hidden. */
    ConsentForm form;
    boolean required;

    ConsentController(GameActivity activity) {
        ConsentInformation.getInstance(activity).requestConsentInfoUpdate(new String[0], new ConsentListener(this, activity));
    }

    public void show() {
        if (form != null) {
            form.show();
        }
    }
}
