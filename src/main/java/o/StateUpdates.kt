package o

object StateUpdates {
    /**
     * Replaces the state with the transform of its current value, retrying until no other change
     * came in between.
     */
    @JvmStatic
    fun <T> update(state: ObservableState<T>, transform: StateTransform) {
        while (true) {
            val current = state.getValue()
            @Suppress("UNCHECKED_CAST")
            val next = transform.invoke(current) as T
            if (state.compareAndSet(current, next)) {
                return
            }
        }
    }
}
