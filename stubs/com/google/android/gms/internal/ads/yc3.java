// Stand-in for the Google Mobile Ads SDK internal type yc3 (a marker over a value type); only what
// com.google.android.gms.internal.ads.ll uses.
package com.google.android.gms.internal.ads;

interface yc3<T> {
}
