// Stand-in for a run state guarded by its own lock: active until stopped.
package scheduling;

public class LockState {
    public final Object lock = new Object();
    public boolean active = true;
}
