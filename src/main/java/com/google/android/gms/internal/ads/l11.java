package com.google.android.gms.internal.ads;

final class l11 implements e61 {
    /**
     * Shared stateless instance; its a method casts the argument to q11 and calls o0 with
     * ah2.d(11, null, null).
     */
    static final e61 a = new l11();

    private l11() {
    }

    @Override // com.google.android.gms.internal.ads.e61
    public final void a(Object obj) {
        ((q11) obj).o0(ah2.d(11, null, null));
    }
}
