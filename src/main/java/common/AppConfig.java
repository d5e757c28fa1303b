package common;

/**
 * Whether the app may show an app-open ad when it comes back to the front: each screen sets
 * "come" when it is created, and "not_come" just before it leaves for the camera or the picker.
 */
public final class AppConfig {
    public static String status;

    private AppConfig() {
    }
}
