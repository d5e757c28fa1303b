// Stand-in for library holders merged under one name: kind 25 is a cancellation token, whose task completes when cancelled; otherwise the value it wraps.
package shared;

import task.Task;

public class TimeoutSetting {
    public final Object value;

    public TimeoutSetting(int kind) {
        this.value = new Task();
    }

    public TimeoutSetting(Object value) {
        this.value = value;
    }
}
