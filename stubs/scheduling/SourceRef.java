// Stand-in for a provider that holds the provider it draws from.
package scheduling;

public class SourceRef {
    public final Object inner;

    public SourceRef(Object inner) {
        this.inner = inner;
    }
}
