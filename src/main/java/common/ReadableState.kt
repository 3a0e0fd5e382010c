package common

/**
 * A state whose current value can be read.
 */
interface ReadableState<T> {
    fun getValue(): T
}
