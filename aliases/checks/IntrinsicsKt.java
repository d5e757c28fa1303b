// Alias of Kotlin's Intrinsics.checkNotNullParameter under the written name (name first).
package checks;

import kotlin.jvm.internal.Intrinsics;

public final class IntrinsicsKt {
    public static void checkNotNull(String name, Object value) {
        Intrinsics.checkNotNullParameter(value, name);
    }
}
