package o

/**
 * The analytics tracker under the name its callers use: logs a user action by its name.
 */
interface ActionLogger {
    fun onMessageChannelReady(action: String)

    /** Logs an action taken on a screen (the loyalty cards' "add"). */
    fun ICustomTabsCallback(action: String, screen: Any?) = onMessageChannelReady(action)
}
