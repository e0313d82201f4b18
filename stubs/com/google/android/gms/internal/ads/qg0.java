// Stand-in for the Google Mobile Ads SDK internal type qg0 (its logger); only what
// com.google.android.gms.internal.ads.o00 uses.
package com.google.android.gms.internal.ads;

import android.util.Log;

final class qg0 {
    static void f(String message) {
        Log.w("Ads", message);
    }
}
