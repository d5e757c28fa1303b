// Stand-in for an inlined Google Mobile Ads SDK internal (not served): the key of one SDK flag.
package com.google.android.gms.internal.ads;

public final class f7_2 {
}
