// Stand-in for a reactive observer interface: a value, completion or an error.
package sinks;

public interface EventSink {
    void emit(Object obj);

    void flush();

    void onError(Throwable th);
}
