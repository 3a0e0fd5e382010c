package o

/**
 * Where a use case publishes the state events of its outcome.
 */
fun interface StatePublisher {
    fun publish(event: StateEvent<*>)
}
