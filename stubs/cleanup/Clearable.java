// Stand-in for a library callback interface with one clear step.
package cleanup;

public interface Clearable {
    void clear();
}
