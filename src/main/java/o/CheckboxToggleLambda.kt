/*
 * Checkbox change handler that writes the new value into the shared state, then notifies the
 * caller.
 */
package o

import androidx.compose.runtime.MutableState

internal class CheckboxToggleLambda(
  private val isChecked: MutableState<Boolean>,
  private val onCheckedChange: (Boolean) -> Unit
) : (Boolean) -> Unit {
  override fun invoke(value: Boolean) {
    isChecked.value = value
    onCheckedChange(value)
  }
}
