/*
 * Data holder pairing a badge list with a total badge count.
 */
package o

data class BadgesData(
    @JvmField val badges: List<`MediaBrowserCompat$SubscriptionCallback`>,
    @JvmField val totalNumberOfBadges: Int,
) : dispatchGenericMotionEvent
