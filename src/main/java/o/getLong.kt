package o

/**
 * The analytics tracker under the name its callers use: logs a user action by its name.
 */
interface getLong {
    fun onMessageChannelReady(action: String)
}
