package o

/**
 * Logs the analytics events of the home screen's sections (AnalyticsEvents).
 */
interface EventTracker {
    fun logEvent(event: String)
}
