// Stand-in for a library value type that is only held.
package events;

public class Header {
}
