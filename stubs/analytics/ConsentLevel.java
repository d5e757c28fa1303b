// Stand-in for the analytics consent sources, each with the character that stands for it in a consent string.
package analytics;

public enum ConsentLevel {
    UNSET('-'),
    TCF('T'),
    API('A'),
    MANIFEST('M'),
    INITIALIZATION('I');

    public final char code;

    ConsentLevel(char code) {
        this.code = code;
    }
}
