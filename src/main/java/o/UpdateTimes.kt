package o

/**
 * A last-asked time long past (the epoch), so an optional update is offered at once.
 */
object UpdateTimes {
    const val LONG_TIME_AGO: Long = 0L
}
