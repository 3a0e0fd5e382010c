/*
 * Function0 that does nothing, used where a click must be ignored.
 */
package o

internal object EmptyAction : Function0<kotlin.Unit> {
    override fun invoke() = Unit
}
