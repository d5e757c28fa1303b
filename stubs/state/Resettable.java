// Stand-in for a sessions settings provider interface: enabled flag, sampling rate and restart timeout.
package state;

import timing.Duration;

public interface Resettable {
    Boolean readSessionsEnabled();

    Double readSamplingRate();

    Duration readRestartTimeout();
}
