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

    /** An action on a routed [screen] (an onboarding screen or step), reported only while it is trackable. */
    fun trackAction(action: String, screen: Routable) {
        if (screen.isTrackable) {
            trackAction(action)
        }
    }

    fun trackEvent(event: String)

    /** The screen now shown, which the events tracked next are reported for. */
    fun setListener(activity: Activity)

    /** Reports an event raised on the given screen or dialog. */
    fun trackEvent(event: String, screen: Any)
}
