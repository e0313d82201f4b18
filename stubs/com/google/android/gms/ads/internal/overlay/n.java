// Stand-in for the Google Mobile Ads SDK internal type com.google.android.gms.ads.internal.overlay.n
// (an ad overlay); only what com.google.android.gms.internal.ads.o00 uses: a() closes it.
package com.google.android.gms.ads.internal.overlay;

public class n {
    public boolean closed;

    public void a() {
        closed = true;
    }
}
