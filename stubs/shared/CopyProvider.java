// Stand-in for a provider interface that hands out a new copy on each call.
package shared;

public interface CopyProvider {
    Object createCopy();
}
