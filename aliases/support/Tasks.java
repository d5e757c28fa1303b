// Alias of Play services' Tasks.forException under the written name.
package support;

import com.google.android.gms.tasks.Task;

public final class Tasks {
    public static <T> Task<T> forException(Exception exception) {
        return com.google.android.gms.tasks.Tasks.forException(exception);
    }
}
