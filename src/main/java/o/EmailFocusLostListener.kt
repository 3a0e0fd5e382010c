/*
 * Focus listener that reports the current email text when the field loses focus.
 */
package o

import androidx.compose.ui.focus.FocusState

internal class EmailFocusLostListener(
    private val uiState: UpdateEmailUiState,
    private val onEmailLostFocus: (String) -> Unit,
) : Function1<FocusState, kotlin.Unit> {
    override fun invoke(state: FocusState) {
        // Nothing is reported while the email text is null.
        uiState.email.text?.let { text ->
            if (!state.isFocused) {
                onEmailLostFocus(text)
            }
        }
    }
}
