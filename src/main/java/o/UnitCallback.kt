/*
 * A singleton no-argument callback that does nothing when invoked.
 */
package o

internal object UnitCallback : () -> Unit {
    override fun invoke() {
    }
}
