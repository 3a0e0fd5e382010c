package o

class MappingCollector<T>(
    private val downstream: ValueCollector<T>,
    private val transform: SuspendAction<T, Unit>
) : ValueCollector<T> {
    /**
     * If the action throws, the value is never emitted downstream.
     */
    override suspend fun emit(value: T) {
        // Runs the action first, then passes the original value on
        transform(value)
        downstream.emit(value)
    }
}
