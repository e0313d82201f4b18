// Stand-in for the consent SDK's com.google.ads.consent.ConsentForm. There is no dialog here: show()
// answers at once with `answer`, as if the user had chosen it.
package com.google.ads.consent;

import android.content.Context;

public class ConsentForm {
    public static ConsentStatus answer = ConsentStatus.NON_PERSONALIZED;
    private final Context context;
    private final ConsentInfoUpdateListener listener;

    public ConsentForm(Context context, ConsentInfoUpdateListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void show() {
        ConsentInformation.getInstance(context).setConsentStatus(answer);
        listener.onConsentInfoUpdated(answer);
    }
}
