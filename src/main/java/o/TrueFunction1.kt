/*
 * Shared predicate object that returns true for any argument.
 */
package o

internal object TrueFunction1 : (Any?) -> Boolean {
    override fun invoke(p1: Any?): Boolean = true
}
