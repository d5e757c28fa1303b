// Alias of Play services' Preconditions.checkState under the written name (message first).
package support;

public final class Preconditions {
    public static void checkState(String message, boolean ok) {
        com.google.android.gms.common.internal.Preconditions.checkState(ok, message);
    }
}
