/*
 * Builds the stateless update-email screen: every shown value is read from uiState and every user
 * event leaves through a callback, so the caller owns all state changes. UpdateEmailScreen
 * composes Content, then adds up to two dialogs chosen by flags in uiState. Content lays out a top
 * bar whose Done action is throttled, and a card filled by ScreenActions, which in turn draws
 * EmailFormContent.
 */
package o

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ch.bcv.melrivel.R

@Composable
fun UpdateEmailScreen(
    uiState: UpdateEmailUiState,
    onBackClick: () -> Unit,
    onDoneClick: () -> Unit,
    onEmailChanged: (String) -> Unit,
    onEmailLostFocus: (String) -> Unit,
    onDefaultToggleChanged: (Boolean) -> Unit,
    onConfirmCancelChanges: () -> Unit,
    onAbortCancelChanges: () -> Unit,
    onDeleteEmail: () -> Unit,
    onDismissDuplicatedEntryDialog: () -> Unit,
) {
    Content(
        uiState = uiState,
        onBackClick = onBackClick,
        onDoneClick = onDoneClick,
        onEmailChanged = onEmailChanged,
        onEmailLostFocus = onEmailLostFocus,
        onDefaultToggleChanged = onDefaultToggleChanged,
        onDeleteEmail = onDeleteEmail
    )

    // Shown while showCancelConfirmationDialog is true; each callback should clear that flag, or the dialog
    // stays open on recomposition.
    if (uiState.showCancelConfirmationDialog) {
        CancelConfirmationDialog(
            onConfirmCancelChanges = onConfirmCancelChanges,
            onAbortCancelChanges = onAbortCancelChanges
        )
    }

    // Raised when the entered email already exists; dismissing must reset showDuplicatedEntryDialog so
    // the dialog leaves.
    if (uiState.showDuplicatedEntryDialog) {
        // The dialog uses the general communication-error title with the existing-entry message,
        // and its okay button goes to onDismissDuplicatedEntryDialog.
        ErrorDialog(
            stringResource(R.string.pkapp_commonLoaderCommunicationError_title_communicationError),
            stringResource(R.string.pkapp_smartphoneservice_obnevan_error_existingdataentry),
            R.string.pkapp_general_button_okay,
            onDismissDuplicatedEntryDialog
        )
    }
}

/**
 * Draws the screen body without dialogs; the cancel and duplicate dialogs stay in
 * UpdateEmailScreen.
 */
@Composable
fun Content(
    uiState: UpdateEmailUiState,
    onBackClick: () -> Unit,
    onDoneClick: () -> Unit,
    onEmailChanged: (String) -> Unit,
    onEmailLostFocus: (String) -> Unit,
    onDefaultToggleChanged: (Boolean) -> Unit,
    onDeleteEmail: () -> Unit,
) {
    // The scope passed to throttle is cancelled when Content leaves the composition.
    val coroutineScope = rememberCoroutineScope()

    // Throttled wrapper around the Done action, created once per composition
    val throttledOnDoneClick = remember {
        // The 500 ms interval is given to throttle, and the top bar receives only this wrapper,
        // never onDoneClick directly.
        throttle(
            scope = coroutineScope,
            action = onDoneClick,
            intervalMillis = 500L,
        )
    }

    // Fills the screen below an 8 dp top gap, on the shared screen background colour.
    Surface(
        modifier = Modifier
            .fillMaxSize().padding(top = 8.dp),
        color = ScreenBackgroundColor
    ) {
        Column(modifier = Modifier.fillMaxSize()) {
            // Close maps straight to onBackClick; only the action button is throttled.
            GenericTopAppBar(
                title = stringResource(R.string.pkapp_obneVanUpdateEmail_header_email),
                onCloseClick = onBackClick,
                actionButtonLabel = stringResource(R.string.pkapp_general_button_done),
                onActionButtonClick = throttledOnDoneClick
            )
            ContentCard {
                // this, the ContentCard receiver, is passed as columnScope, and the instance is
                // built and invoked at once on each composition.
                ScreenActions(
                    columnScope = this,
                    uiState = uiState,
                    onDeleteEmail = onDeleteEmail,
                    onEmailChanged = onEmailChanged,
                    onEmailLostFocus = onEmailLostFocus,
                    onDefaultToggleChanged = onDefaultToggleChanged
                )()
            }
        }
    }
}
