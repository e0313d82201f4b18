// Stand-in for the Google Mobile Ads SDK internal type th3 (a provider of one value); only what
// com.google.android.gms.internal.ads.oo0 uses.
package com.google.android.gms.internal.ads;

interface th3 {
    Object a();
}
