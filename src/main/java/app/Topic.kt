package app

/**
 * A topic whose messages are of type T.
 */
interface Topic<T : Any>
