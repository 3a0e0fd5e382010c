package o

/**
 * A screen's analytics name, which the analytics events carry.
 */
interface ScreenMetadata {
    val hasScreenName: Boolean

    val screenName: String?
}
