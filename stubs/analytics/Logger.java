// Stand-in for the analytics logger: android.util.Log under one tag, with an info and a warning channel.
package analytics;

import android.util.Log;

import java.util.Arrays;

public class Logger {
    public final Channel info = new Channel(Log.INFO);
    public final Channel warn = new Channel(Log.WARN);
    private final String tag;

    public Logger(String tag) {
        this.tag = tag;
    }

    public boolean isLoggable(int level) {
        return Log.isLoggable(tag, level);
    }

    public final class Channel {
        private final int priority;

        Channel(int priority) {
            this.priority = priority;
        }

        public void log(String message, Object... args) {
            Log.println(priority, tag, args.length == 0 ? message : message + " " + Arrays.toString(args));
        }
    }
}
