/*
 * Renders the close-account screen: instruction text with two tappable links, a bottom action
 * button, a dialog picked from the UI state, and a loading overlay. The caller owns all state and
 * passes callbacks in; CloseAccountScreen only forwards them to Content, CloseAccountDialog and
 * LoadingOverlay. Content finds where each link label sits in the formatted instruction text,
 * colours those spans, and maps tap offsets back to the matching callback.
 */
package o

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.dp
import app.CloseAccountDialogType as DialogType
import app.CloseAccountUiState
import ch.bcv.melrivel.R

@Composable
fun CloseAccountScreen(
    uiState: CloseAccountUiState,
    onBack: () -> Unit,
    onButtonClicked: () -> Unit,
    onHereLinkClicked: () -> Unit,
    onUofLinkClicked: () -> Unit,
    onConfirmCloseAccount: () -> Unit,
    onDismiss: () -> Unit,
) {
    Content(
        onBack = onBack,
        onButtonClicked = onButtonClicked,
        onHereLinkClicked = onHereLinkClicked,
        onUofLinkClicked = onUofLinkClicked,
    )
    // Emitted after Content, and shows a dialog only when uiState.dialogType is set.
    CloseAccountDialog(
        dialogType = uiState.dialogType,
        onConfirmCloseAccount = onConfirmCloseAccount,
        onDismiss = onDismiss,
    )
    // Called on every recomposition and given the loading flag, so what it shows follows
    // uiState.loading directly.
    LoadingOverlay(uiState.loading)
}

@Composable
private fun Content(
    onBack: () -> Unit,
    onButtonClicked: () -> Unit,
    onHereLinkClicked: () -> Unit,
    onUofLinkClicked: () -> Unit,
) {
    val instructionFaq = stringResource(R.string.settings_close_account_button_instructionFaq)
    val instructionUof = stringResource(R.string.pkapp_moreCloseAccount_button_uofConnection)
    // Both link labels are inserted into the format string, so they appear in the resulting text
    // and can be located by search.
    val instruction = stringResource(R.string.settings_close_account_instruction, instructionFaq, instructionUof)

    // Character ranges of the two links inside the instruction text
    val startFaq = instruction.indexOf(instructionFaq)
    // indexOf returns the first match, so a label that also occurs earlier in the text would give
    // that earlier range. End is exclusive: a label of length 3 found at index 4 spans 4 until 7.
    val endFaq = startFaq + instructionFaq.length
    val startUof = instruction.indexOf(instructionUof)
    val endUof = startUof + instructionUof.length

    val annotatedString = buildAnnotatedString {
        append(instruction)
        addStyle(
            SpanStyle(color = MaterialTheme.colors.linkColor),
            startFaq,
            endFaq,
        )
        addStyle(
            SpanStyle(color = MaterialTheme.colors.linkColor),
            startUof,
            endUof,
        )
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(ScreenBackgroundColor),
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.TopCenter),
            verticalArrangement = Arrangement.Top,
        ) {
            ScreenTopBar(
                title = stringResource(R.string.pkapp_moreCloseAccount_header_closeAccount),
                onBackClicked = onBack,
            )

            // Keyed on the ranges and callbacks so the handler is rebuilt when any of them change.
            // The half-open checks match the exclusive ends: with a range of 4 until 7, offset 6
            // opens the link and offset 7 does not. Taps outside both ranges do nothing.
            val onTextClick = remember(startFaq, endFaq, onHereLinkClicked, startUof, endUof, onUofLinkClicked) {
                { offset: Int ->
                    if (startFaq <= offset && offset < endFaq) {
                        onHereLinkClicked.invoke()
                    } else if (startUof <= offset && offset < endUof) {
                        onUofLinkClicked.invoke()
                    }
                    // Makes Unit the lambda's last expression, so its type is (Int) -> Unit for
                    // onClick.
                    Unit
                }
            }
            ClickableText(
                text = annotatedString,
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color.White)
                    .padding(16.dp),
                style = MaterialTheme.typography.body1,
                onClick = onTextClick,
            )
        }

        // Aligned to the bottom of the Box, over the top-aligned column. It is always enabled and
        // never shows its own spinner, so onDisabledClick is never reached.
        ActionButton(
            modifier = Modifier
                .padding(16.dp, 18.dp)
                .align(Alignment.BottomCenter),
            isEnabled = true,
            textRes = R.string.settings_close_account_button,
            isLoading = false,
            onClick = onButtonClicked,
            onDisabledClick = {},
        )
    }
}

@Composable
fun CloseAccountDialog(
    dialogType: DialogType?,
    onConfirmCloseAccount: () -> Unit,
    onDismiss: () -> Unit,
) {
    // Confirmation confirms or dismisses through the given callbacks, and Failure shows the
    // message it carries. Null and any other subtype show nothing, so a dialog stays visible until
    // the state's dialogType changes.
    when (dialogType) {
        is DialogType.Confirmation -> ConfirmationDialog(
            title = R.string.pkapp_closeAccountConfirmationPopup_title_finalConfirmation,
            text = R.string.pkapp_closeAccountConfirmationPopup_text_finalConfirmation,
            confirmText = R.string.pkapp_general_button_okay,
            dismissText = R.string.pkapp_general_button_cancel,
            onConfirm = onConfirmCloseAccount,
            onDismiss = onDismiss,
        )
        is DialogType.Failure -> ErrorDialog(
            errorMessage = dialogType.message,
            onDismiss = onDismiss,
        )
        null -> Unit
        else -> Unit
    }
}
