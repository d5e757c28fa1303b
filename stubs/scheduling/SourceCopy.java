// Stand-in for a new object made from a provider.
package scheduling;

public class SourceCopy {
    public final SourceRef source;

    public SourceCopy(SourceRef source) {
        this.source = source;
    }
}
