/*
 * Wraps a lo0 and returns the WeakReference to a Context from its b(), passed through yh3.b first.
 * a() and b() fetch it the same way, with a() typed as Object.
 */
package com.google.android.gms.internal.ads;

import android.content.Context;

import java.lang.ref.WeakReference;

public final class oo0 implements th3 {
    private final lo0 a;

    public oo0(lo0 source) {
        this.a = source;
    }

    @Override
    public final Object a() {
        WeakReference<Context> reference = this.a.b();
        yh3.b(reference);
        return reference;
    }

    public final WeakReference<Context> b() {
        WeakReference<Context> reference = this.a.b();
        yh3.b(reference);
        return reference;
    }
}
