/*
 * Creates a new DefaultSideChannelService on each createService call, but every getHandler call
 * returns the one DefaultSideChannelHandler built in the constructor.
 */
package common;

import android.content.Context;

public final class NotificationSideChannelImpl implements SideChannel {
    private final SideChannelHandler sideChannel;

    public NotificationSideChannelImpl() {
        sideChannel = new DefaultSideChannelHandler();
    }

    @Override
    public final SideChannelService createService(Context context, SideChannelCallback callback) {
        return new DefaultSideChannelService(context, callback);
    }

    @Override
    public final SideChannelHandler getHandler() {
        return sideChannel;
    }
}
