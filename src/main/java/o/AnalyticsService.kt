package o

/**
 * The analytics tracker the screens report to.
 */
interface AnalyticsService {
    fun trackScreen(screenName: String)

    fun trackAction(action: String)

    fun trackEvent(event: String)
}
