/*
 * No-op callback object, passed as the close button's dismiss handler.
 */
package o

object CloseButtonAction : () -> Unit {
  override fun invoke() {}
}
