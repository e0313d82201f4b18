// Stand-in for the Google Mobile Ads SDK internal type xm3 (an exception carrying a message); only
// what com.google.android.gms.internal.ads.l1 uses.
package com.google.android.gms.internal.ads;

import java.io.IOException;

public class xm3 extends IOException {
    public xm3(String message) {
        super(message);
    }
}
