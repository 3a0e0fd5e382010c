package common

import android.content.Context

/** A notification side channel: makes its service over a context and a callback, and has a handler (NotificationSideChannelImpl). */
interface SideChannel {
    fun createService(context: Context, callback: SideChannelCallback): SideChannelService

    fun getHandler(): SideChannelHandler
}

/** The side channel's handler; nothing calls on it. */
interface SideChannelHandler

/** The callback a side channel service is made with; nothing calls on it. */
interface SideChannelCallback

/** A side channel's service; nothing calls on it. */
interface SideChannelService

/** The handler NotificationSideChannelImpl makes. */
class DefaultSideChannelHandler : SideChannelHandler

/** The service NotificationSideChannelImpl makes over a context and a callback. */
class DefaultSideChannelService(val context: Context, val callback: SideChannelCallback) : SideChannelService
