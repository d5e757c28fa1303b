// Alias of the Google Mobile Ads banner view type, as the voice screen reads it.
package Y1;

public interface AdViewHandle {
    void destroy();

    void pause();

    void resume();
}
