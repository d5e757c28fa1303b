// Stand-in for a reactive observer's error callback interface.
package errors;

public interface ErrorListener {
    void onError(Throwable th);
}
