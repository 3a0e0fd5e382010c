package o

/**
 * A value that observers follow; it is replaced atomically with compareAndSet.
 */
interface ObservableState<T> {
    fun getValue(): T

    fun compareAndSet(expect: T, update: T): Boolean
}
