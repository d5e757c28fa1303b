// Stand-in for a Mobile Ads internal callback interface (not served).
package com.google.android.gms.internal.ads;

public interface Ze {
    void y(String str, int i, String str2, boolean z);
}
