package common;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/** The remote configuration the screens read their ad settings from. */
public final class SettingsProvider {
    private SettingsProvider() {
    }

    public static FirebaseRemoteConfig getRemoteConfig() {
        return FirebaseRemoteConfig.getInstance();
    }
}
