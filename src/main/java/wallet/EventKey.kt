package wallet

/**
 * Identifies a kind of event on an [EventBus]; T is the type of the values posted under it.
 */
interface EventKey<T>
