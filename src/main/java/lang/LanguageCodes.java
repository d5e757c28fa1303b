package lang;

/**
 * Language codes as MyMemory's langpair takes them.
 */
public final class LanguageCodes {
    private LanguageCodes() {
    }

    /** The code as text; null gives "null", as Kotlin's toString() of a null code does. */
    public static String normalize(String code) {
        return String.valueOf(code);
    }
}
