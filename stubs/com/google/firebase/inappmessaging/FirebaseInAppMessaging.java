// Stand-in for Firebase In-App Messaging (not served): keeps its two settings, shows no messages.
package com.google.firebase.inappmessaging;

public final class FirebaseInAppMessaging {
    private static FirebaseInAppMessaging instance;

    private boolean automaticDataCollectionEnabled;
    private Boolean messagesSuppressed = Boolean.FALSE;

    private FirebaseInAppMessaging() {
    }

    public static synchronized FirebaseInAppMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseInAppMessaging();
        }
        return instance;
    }

    /**
     * Held in memory only; Firebase In-App Messaging persists this flag across restarts.
     */
    public void setAutomaticDataCollectionEnabled(boolean enabled) {
        automaticDataCollectionEnabled = enabled;
    }

    public void setMessagesSuppressed(Boolean suppressed) {
        messagesSuppressed = suppressed;
    }
}
