// Stand-in for the Google Mobile Ads SDK internal type x00 (a handler of an ad message with its
// parameters); only what com.google.android.gms.internal.ads.o00 uses.
package com.google.android.gms.internal.ads;

import java.util.Map;

interface x00 {
    void a(Object target, Map<String, String> params);
}
