// Stand-in for a Kotlin DurationUnit: the time unit it names.
package timing;

import java.util.concurrent.TimeUnit;

public enum TimeUnitName {
    SECONDS(TimeUnit.SECONDS);

    public final TimeUnit timeUnit;

    TimeUnitName(TimeUnit timeUnit) {
        this.timeUnit = timeUnit;
    }
}
