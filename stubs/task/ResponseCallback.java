// Stand-in for the task completion source a binder call answers into: the served TaskCompletionSource.
package task;

import com.google.android.gms.tasks.TaskCompletionSource;

public class ResponseCallback extends TaskCompletionSource<Object> {
}
