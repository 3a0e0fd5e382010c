package o

import android.app.Activity

/**
 * The analytics tracker the screens report to.
 */
interface AnalyticsService {
    fun trackScreen(screenName: String?)

    fun trackAction(action: String)

    /** An action on [screen], reported only while the screen is tracked. */
    fun trackAction(action: String, screen: TrackedScreen) {
        if (screen.shouldTrack()) {
            trackAction(action)
        }
    }

    fun trackEvent(event: String)

    /** The screen now shown, which the events tracked next are reported for. */
    fun setListener(activity: Activity)

    /** Reports an event raised on the given screen or dialog. */
    fun trackEvent(event: String, screen: Any)
}
