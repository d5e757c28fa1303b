// Stand-in for a finished deferred value (an inlined coroutine internal).
package A6;

public interface B_2 {
    /** The completed value. */
    Object f();
}
