// Stand-in for the consent SDK's com.google.ads.consent.ConsentInfoUpdateListener: receives the
// consent status once it is known. Only the member the game uses.
package com.google.ads.consent;

public interface ConsentInfoUpdateListener {
    void onConsentInfoUpdated(ConsentStatus consentStatus);
}
