/*
 * Shared callback object whose invocation does nothing.
 */
package o

object EmptyAction : () -> Unit {
  override fun invoke() {}
}
