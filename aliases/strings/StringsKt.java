// Kotlin's null-safe equality (Intrinsics.areEqual) under the written names.
package strings;

import kotlin.jvm.internal.Intrinsics;

public final class StringsKt {
    private StringsKt() {
    }

    public static boolean areEqual(Object a, Object b) {
        return Intrinsics.areEqual(a, b);
    }

    public static boolean equalsText(Object a, Object b) {
        return Intrinsics.areEqual(a, b);
    }
}
