// Stand-in for a library holder class merged under one name: it keeps the value it was made with.
package shared;

public class RequestWrapper {
    public final Object value;

    public RequestWrapper(Object value, int kind) {
        this.value = value;
    }
}
