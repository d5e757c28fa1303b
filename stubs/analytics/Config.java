// Stand-in for the analytics feature configuration: the flags it was given are on, for every app id.
package analytics;

import java.util.Arrays;
import java.util.EnumSet;
import java.util.Set;

public class Config {
    private final Set<Flags> enabled = EnumSet.noneOf(Flags.class);

    public Config(Flags... enabled) {
        this.enabled.addAll(Arrays.asList(enabled));
    }

    public boolean isEnabled(String appId, Flags flag) {
        return enabled.contains(flag);
    }
}
