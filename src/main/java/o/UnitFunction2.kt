/*
 * Shared two-argument function object that ignores both arguments and does nothing.
 */
package o

internal object UnitFunction2 : (Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?) {}
}
