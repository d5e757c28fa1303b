// Stand-in for a channel's shutdown status.
package status;

public class ChannelStatus {
}
