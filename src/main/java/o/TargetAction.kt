package o

/**
 * An action performed on a target with a value.
 */
interface TargetAction<T> {
    fun perform(target: ActionTarget, value: T)
}
