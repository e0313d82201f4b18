// Stand-in for the Google Mobile Ads SDK internal type nl (a value type); only what
// com.google.android.gms.internal.ads.ll uses.
package com.google.android.gms.internal.ads;

final class nl {
}
