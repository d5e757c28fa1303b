// Stand-in for a Play services task as read here: the served TaskCompletionSource with its task's state.
package task;

import com.google.android.gms.tasks.TaskCompletionSource;

public class Task extends TaskCompletionSource<Object> {
    // Set by whoever cancels the task.
    public boolean canceled;

    public boolean isSuccessful() {
        return getTask().isSuccessful();
    }

    public Exception getException() {
        return getTask().getException();
    }
}
