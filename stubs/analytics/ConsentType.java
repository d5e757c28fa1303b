// Stand-in for the analytics consent types; the declaration order is the order of their codes in a consent string.
package analytics;

public enum ConsentType {
    AD_STORAGE,
    ANALYTICS_STORAGE,
    AD_USER_DATA,
    AD_PERSONALIZATION
}
