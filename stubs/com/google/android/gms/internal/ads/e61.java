// Stand-in for the Google Mobile Ads SDK internal type e61 (a one-method event callback); only what
// com.google.android.gms.internal.ads.l11 uses.
package com.google.android.gms.internal.ads;

interface e61 {
    void a(Object target);
}
