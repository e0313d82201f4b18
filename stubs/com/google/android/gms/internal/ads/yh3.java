// Stand-in for the Google Mobile Ads SDK internal type yh3 (its precondition checks); only what
// com.google.android.gms.internal.ads.oo0 uses.
package com.google.android.gms.internal.ads;

final class yh3 {
    static <T> T b(T value) {
        if (value == null) {
            throw new NullPointerException("Null value from a provider");
        }
        return value;
    }
}
