package common

import android.app.Activity

/**
 * The analytics tracker, under the name the payment screens inject it by.
 */
interface AnalyticsService : o.AnalyticsService {
    /** Reports the screen under the given name, shown by the given activity. */
    fun trackScreen(screenName: String, activity: Activity)

    /** Reports the screen under its own path. */
    fun trackScreen(screen: TrackedScreen)
}
