package o

/**
 * Narrows collect to a specific collector and continuation type.
 */
interface CaptureCallback<T> : NoOpCallback<T> {

    override fun collect(collector: ValueCollector<in T>, continuation: DisabledStateList<*>): Any?
}
