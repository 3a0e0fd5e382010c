package o

/**
 * Logs the screens' lifecycle events (tag and message) to the app log.
 */
object Tracker {
    @JvmStatic
    fun trackEvent(tag: String, message: String) {
        AppLog.info(tag, message)
    }
}
