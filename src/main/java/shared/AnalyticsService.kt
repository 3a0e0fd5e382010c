package shared

/**
 * The analytics tracker as the result screens use it: a screen name, or a screen name the tracker
 * appends the current screen's suffix to.
 */
interface AnalyticsService : o.AnalyticsService {
    fun trackScreenWithSuffix(screenName: String)
}
