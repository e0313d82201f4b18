// Stand-in for the Google Mobile Ads SDK internal type km0 (an ad web view with its listener and
// overlays); only what com.google.android.gms.internal.ads.o00 uses.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.internal.overlay.n;

interface km0 {
    Listener c1();

    n N();

    n G0();

    interface Listener {
        void zza();
    }
}
