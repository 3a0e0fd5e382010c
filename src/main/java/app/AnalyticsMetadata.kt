package app

/**
 * What a screen tells the analytics about itself: the screen class its screen events carry
 * (AnalyticsTracker.trackScreenWithMetadata).
 */
interface AnalyticsMetadata {
    fun getScreenClass(): String?
}
