package o

/**
 * The last-asked time stored while the user was never asked for a review.
 */
object ReviewTimes {
    const val NEVER_ASKED: Long = 0L
}
