// Stand-in for the analytics feature flags that Config switches on.
package analytics;

public enum Flags {
    SESSION_RESET
}
