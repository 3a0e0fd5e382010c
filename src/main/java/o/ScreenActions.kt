/*
 * Fills the content card with the email form inside a button pane, followed by a delete button.
 * The delete button is composed only when an existing email is being edited, not created. All
 * callbacks are passed through unchanged.
 */
package o

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import ch.bcv.melrivel.R

internal class ScreenActions(
    private val columnScope: ColumnScope,
    private val uiState: UpdateEmailUiState,
    private val onDeleteEmail: () -> Unit,
    private val onEmailChanged: (String) -> Unit,
    private val onEmailLostFocus: (String) -> Unit,
    private val onDefaultToggleChanged: (Boolean) -> Unit,
) {
    @Composable
    operator fun invoke() {
        ButtonPane {
            EmailFormContent(
                uiState = uiState,
                onEmailChanged = onEmailChanged,
                onEmailLostFocus = onEmailLostFocus,
                onDefaultToggleChanged = onDefaultToggleChanged
            )()
        }
        // When isCreate is true, no delete button is composed.
        if (!uiState.isCreate) {
            DestructiveButton(
                isLoading = false,
                text = R.string.pkapp_general_button_Delete,
                onDisabledClick = EmptyAction,
                onClick = onDeleteEmail
            )
        }
    }
}
