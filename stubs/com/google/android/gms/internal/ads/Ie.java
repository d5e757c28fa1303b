// Stand-in for a Mobile Ads internal ad listener (not served): the one event it is told of.
package com.google.android.gms.internal.ads;

public interface Ie {
    void e0();
}
