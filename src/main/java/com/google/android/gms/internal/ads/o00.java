/*
 * Handler that casts its target to km0 and, when c1() is non-null, calls zza on it. It then calls
 * a() on the object from N(), or on the one from G0() if that is null. When both are null, it only
 * logs the message through qg0.f.
 */
package com.google.android.gms.internal.ads;

import java.util.Map;

final class o00 implements x00 {
    @Override // com.google.android.gms.internal.ads.x00
    public final void a(Object obj, Map map) {
        String str;
        km0 target = (km0) obj;
        if (target.c1() != null) {
            target.c1().zza();
        }
        com.google.android.gms.ads.internal.overlay.n overlay = target.N();
        if (overlay != null) {
            overlay.a();
            return;
        }
        com.google.android.gms.ads.internal.overlay.n fallbackOverlay = target.G0();
        if (fallbackOverlay != null) {
            fallbackOverlay.a();
            return;
        }
        str = "A GMSG tried to close something that wasn't an overlay.";
        qg0.f(str);
    }
}
