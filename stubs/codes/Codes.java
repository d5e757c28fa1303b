// Stand-in for the compiler's helper that turns an unboxed enum value (ordinal + 1) back into its ordinal.
package codes;

public final class Codes {
    public static int index(int value) {
        return value - 1;
    }
}
