/*
 * Shared one-argument function object that ignores its argument and does nothing.
 */
package o

internal object UnitFunction1 : (Any?) -> Unit {
    override fun invoke(p1: Any?) {}
}
