/*
 * A shared stateless callback that does nothing, for any place that needs a () -> Unit.
 */
package o

object NoOpAction : () -> Unit {
    override operator fun invoke() = Unit
}
