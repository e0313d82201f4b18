// Stand-in for the consent SDK's com.google.ads.consent.ConsentInformation. There is no consent
// server here: it answers at once from its own fields, which a test may set before the game starts
// (inEea = true makes consent required and shows the game's Privacy button; a failure reason makes
// the update fail with it).
package com.google.ads.consent;

import android.content.Context;

public class ConsentInformation {
    private static ConsentInformation instance;
    public boolean inEea;
    public ConsentStatus status = ConsentStatus.UNKNOWN;
    public String failure;

    public static synchronized ConsentInformation getInstance(Context context) {
        if (instance == null) {
            instance = new ConsentInformation();
        }
        return instance;
    }

    public void requestConsentInfoUpdate(String[] publisherIds, ConsentInfoUpdateListener listener) {
        if (failure != null) {
            listener.onFailedToUpdateConsentInfo(failure);
        } else {
            listener.onConsentInfoUpdated(status);
        }
    }

    public boolean isRequestLocationInEeaOrUnknown() {
        return inEea;
    }

    public void setConsentStatus(ConsentStatus status) {
        this.status = status;
    }
}
