// Alias of java.util.concurrent.TimeUnit's conversion to milliseconds under the written name.
package timeutil;

import timing.TimeUnitName;

public final class TimeUnits {
    public static long convert(int value, TimeUnitName unit) {
        return unit.timeUnit.toMillis(value);
    }
}
