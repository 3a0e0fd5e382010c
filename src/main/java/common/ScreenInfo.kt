package common

/**
 * The name a screen is tracked under, when it has one.
 */
interface ScreenInfo {
    fun screenName(): String?

    fun hasScreenName(): Boolean
}
