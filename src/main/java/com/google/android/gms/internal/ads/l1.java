/*
 * Subclass of xm3 that hands the string to xm3's constructor and keeps the Uri in the public final
 * field b.
 */
package com.google.android.gms.internal.ads;

import android.net.Uri;

public final class l1 extends xm3 {

    public final Uri b;

    public l1(String str, Uri uri) {
        super(str);
        this.b = uri;
    }
}
