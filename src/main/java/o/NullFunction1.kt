/*
 * Shared function object that ignores its argument and returns null.
 */
package o

internal object NullFunction1 : (Any?) -> Nothing? {
    override fun invoke(p1: Any?): Nothing? = null
}
