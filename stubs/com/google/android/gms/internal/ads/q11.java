// Stand-in for the Google Mobile Ads SDK internal type q11 (a receiver of ad events); only what
// com.google.android.gms.internal.ads.l11 uses.
package com.google.android.gms.internal.ads;

interface q11 {
    void o0(ah2 event);
}
