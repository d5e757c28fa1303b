// Alias of the Google Mobile Ads banner view type, as the main screen reads it.
package ads;

public interface AdViewHandle {
    void destroy();
}
