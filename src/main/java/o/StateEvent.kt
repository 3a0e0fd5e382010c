package o

/**
 * A published state, handed to its observers as it was created.
 */
class StateEvent<out T>(@JvmField val state: T) {
    object Factory {
        @JvmStatic
        fun <T> create(state: T): StateEvent<T> = StateEvent(state)
    }
}
