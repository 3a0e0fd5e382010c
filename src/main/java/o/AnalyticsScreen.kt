package o

/** A screen that may carry its own analytics screen name. */
interface AnalyticsScreen {
    fun hasAnalyticsScreenName(): Boolean

    fun getAnalyticsScreenName(): String?
}
