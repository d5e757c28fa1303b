// Stand-in for the listener type a listener set holds.
package events;

public interface Listener {
}
