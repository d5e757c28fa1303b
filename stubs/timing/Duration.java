// Stand-in for a Kotlin Duration, which Java cannot make: a length of time in milliseconds.
package timing;

public class Duration {
    public final long millis;

    public Duration(long millis) {
        this.millis = millis;
    }
}
