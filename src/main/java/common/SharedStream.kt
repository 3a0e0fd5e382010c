package common

/**
 * A stream of values of type T shared by its collectors.
 */
interface SharedStream<T>
