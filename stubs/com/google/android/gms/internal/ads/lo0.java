// Stand-in for the Google Mobile Ads SDK internal type lo0 (a holder of the context); only what
// com.google.android.gms.internal.ads.oo0 uses.
package com.google.android.gms.internal.ads;

import android.content.Context;

import java.lang.ref.WeakReference;

interface lo0 {
    WeakReference<Context> b();
}
