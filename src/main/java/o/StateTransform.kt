package o

/**
 * Builds the next state from the current one.
 */
interface StateTransform {
    fun invoke(obj: Any?): Any?
}
