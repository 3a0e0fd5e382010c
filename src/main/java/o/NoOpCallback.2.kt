/*
 * Singleton no-argument callback that does nothing when invoked, returning Unit.
 */
package o

object NoOpCallback : () -> Unit {
    override fun invoke()   = Unit
}
