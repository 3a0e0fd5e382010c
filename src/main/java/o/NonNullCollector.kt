package o

class NonNullCollector<T : Any>(private val downstream: ValueCollector<T>) : ValueCollector<T?> {
    override suspend fun emit(value: T?) {
        // Nulls are skipped silently; nothing is emitted for them.
        if (value != null)
            downstream.emit(value)
    }
}
