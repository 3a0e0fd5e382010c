package o

/**
 * The analytics tracker the screens report to.
 */
interface AnalyticsService {
    fun trackScreen(screenName: String)

    fun trackAction(action: String)

    fun trackEvent(event: String)

    /** Reports an event raised on the given screen or dialog. */
    fun trackEvent(event: String, screen: Any)
}
