/*
 * Function object that forwards each call to the wrapped action lambda.
 */
package o

internal class ActionClickHandler(
  private val onAction: () -> Unit
) : () -> Unit {
  override fun invoke() = onAction()
}
