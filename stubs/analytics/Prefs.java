// Stand-in for the analytics preferences: the session state kept in SharedPreferences.
package analytics;

import android.content.SharedPreferences;

/**
 * Keeps session state in SharedPreferences; absent keys read as false, 0 or null.
 * shouldStartSession holds once now minus last_active exceeds 1,800,000 ms, so an unset
 * last_active starts a session.
 */
public class Prefs {
    // A new session starts after 30 minutes without activity.
    public static final long SESSION_TIMEOUT_MILLIS = 30 * 60 * 1000L;
    public final BooleanEntry sessionPending = new BooleanEntry("session_pending");
    public final LongEntry lastActive = new LongEntry("last_active");
    public final LongEntry sessionId = new LongEntry("session_id");
    public final StringEntry referrer = new StringEntry("referrer");
    private final SharedPreferences preferences;

    public Prefs(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public boolean shouldStartSession(long now) {
        return now - lastActive.get() > SESSION_TIMEOUT_MILLIS;
    }

    public final class BooleanEntry {
        private final String key;

        BooleanEntry(String key) {
            this.key = key;
        }

        public boolean get() {
            return preferences.getBoolean(key, false);
        }

        public void set(boolean value) {
            preferences.edit().putBoolean(key, value).apply();
        }
    }

    public final class LongEntry {
        private final String key;

        LongEntry(String key) {
            this.key = key;
        }

        public long get() {
            return preferences.getLong(key, 0L);
        }

        public void set(long value) {
            preferences.edit().putLong(key, value).apply();
        }
    }

    public final class StringEntry {
        private final String key;

        StringEntry(String key) {
            this.key = key;
        }

        public String get() {
            return preferences.getString(key, null);
        }
    }
}
