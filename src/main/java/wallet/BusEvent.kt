package wallet

/**
 * A value to post under key. Every live data of the key receives the same holder, so a value taken
 * by one once-only subscriber is not handed to another.
 */
class BusEvent<T>(val key: EventKey<T>, payload: T) {
    val value: EventHolder<T> = EventHolder(payload)
}
