// Alias of Play services' Preconditions.checkNotNull under the written name.
package client;

import com.google.android.gms.common.internal.Preconditions;

public final class Validator {
    public static <T> T checkNotNull(T reference) {
        return Preconditions.checkNotNull(reference);
    }
}
