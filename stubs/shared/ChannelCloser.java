// Stand-in for a channel transport's listener interface: shutdown, close and in-use callbacks.
package shared;

import status.ChannelStatus;

public interface ChannelCloser {
    void onChannelClosed(ChannelStatus status);

    void closeChannel();

    void setCollectionEnabled(boolean enabled);
}
