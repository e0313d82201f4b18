// Stand-in for the Google Mobile Ads SDK internal type ah2 (an ad event: a code and two details);
// only what com.google.android.gms.internal.ads.l11 uses.
package com.google.android.gms.internal.ads;

final class ah2 {
    final int code;
    final Object first;
    final Object second;

    private ah2(int code, Object first, Object second) {
        this.code = code;
        this.first = first;
        this.second = second;
    }

    static ah2 d(int code, Object first, Object second) {
        return new ah2(code, first, second);
    }
}
