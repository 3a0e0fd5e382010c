/*
 * Shared no-op callback, usable wherever a () -> Unit is required.
 */
package o

object EmptyCallback : () -> Unit {
    override fun invoke() = Unit
}
