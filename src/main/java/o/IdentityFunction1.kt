/*
 * Shared function object that returns its single argument unchanged.
 */
package o

internal object IdentityFunction1 : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = p1
}
