// Stand-in for a reactive-streams upstream handle.
package handles;

public interface Handle {
}
