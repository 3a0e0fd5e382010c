/*
 * Shared three-argument function object that ignores all arguments and does nothing.
 */
package o

internal object UnitFunction3 : (Any?, Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {}
}
