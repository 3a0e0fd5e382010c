package o

/**
 * The analytics tracker the screens report to.
 */
interface AnalyticsService {
    fun trackScreen(screenName: String)

    fun trackAction(action: String)

    /** An action on [screen], reported only while the screen is tracked. */
    fun trackAction(action: String, screen: TrackedScreen) {
        if (screen.shouldTrack()) {
            trackAction(action)
        }
    }

    fun trackEvent(event: String)
}
