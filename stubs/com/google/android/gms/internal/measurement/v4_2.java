// Stand-in for an analytics internal flag read whose result the caller drops: there is no flag store here.
package com.google.android.gms.internal.measurement;

public final class v4_2 {
    public static void a() {
    }
}
