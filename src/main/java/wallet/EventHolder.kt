package wallet

/**
 * One posted value; delivered is set by the first once-only subscriber that takes it.
 */
class EventHolder<T>(val value: T) {
    @Volatile
    var delivered: Boolean = false
}
