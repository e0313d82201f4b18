// Stand-in for the consent SDK's com.google.ads.consent.ConsentInfoUpdateListener: receives the
// consent status once it is known, or the reason it could not be had.
package com.google.ads.consent;

public interface ConsentInfoUpdateListener {
    void onConsentInfoUpdated(ConsentStatus consentStatus);

    void onFailedToUpdateConsentInfo(String reason);
}
