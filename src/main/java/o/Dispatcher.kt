package o

/**
 * Registers blocks that produce a result of type [T].
 */
interface Dispatcher<T> {
    /**
     * Registers [mapper], which turns a value of type [Q] from [value] into a result of type [T].
     */
    fun <Q> dispatch(value: Source<out Q>, mapper: suspend (Q) -> T)

    /**
     * Registers [calculation] together with a delay in milliseconds.
     */
    fun schedule(delay: Long, calculation: suspend () -> T)
}
