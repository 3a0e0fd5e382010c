package app

/**
 * Holds one message.
 */
class MessageHolder<T : Any>(val message: T)
