// Stand-in for an inlined Google Mobile Ads SDK internal (not served): the mediation adapter creator; the stand-in needs none.
package com.google.android.gms.internal.ads;

public final class oa {
}
