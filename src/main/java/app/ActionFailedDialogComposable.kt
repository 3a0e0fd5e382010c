/*
 * Maps a failure to one of three error dialogs: no network, request timeout, or a generic
 * communication error. ActionFailedDialog wraps a raw message and key in a MelrivelException and
 * passes it to ActionFailedError, which picks the dialog. Each dialog passes onDismiss to its
 * button.
 */
package app

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ch.bcv.melrivel.R
import ch.melrivel.payment.business.securitylibrary.network.exceptions.MelrivelException
import ch.melrivel.walletapp.lib.commons.errors.ModuleError
import o.isNoInternetError

@Composable
fun ActionFailedDialog(message: String?, key: String?, onDismiss: () -> Unit) {
    // Wrapping the raw key and message lets them go through the same classification as thrown
    // errors.
    val error = MelrivelException(key, message)
    ActionFailedError(error, onDismiss)
}

// Shows the dialog matching the kind of failure; nothing is shown when there is no error.
@Composable
fun ActionFailedError(error: Throwable?, onDismiss: () -> Unit) {
    when {
        // This case is checked first, so a no-internet error never reaches the timeout or
        // communication branches, even when it is also a ModuleError.
        error?.isNoInternetError == true -> {
            ActionFailedNoInternetConnection(onDismiss)
        }
        error is ModuleError -> {
            // Only this exact key selects the timeout dialog. Any other key, null included, shows
            // the module error's own message.
            when (error.key) {
                "pkapp_twintlibrary_network_error_noResponseAfterTimeout" -> {
                    ActionFailedTimeoutDialog(onDismiss)
                }
                else -> {
                    ActionFailedCommunicationIssue(error.message, onDismiss)
                }
            }
        }
        // Other throwables get the generic text, and their own message is never shown.
        error != null -> {
            ActionFailedCommunicationIssue(null, onDismiss)
        }
    }
}

@Composable
fun ActionFailedCommunicationIssue(errorMessage: String? = null, onDismiss: () -> Unit) {
    o.ErrorDialog(
            title = stringResource(R.string.pkapp_commonLoaderCommunicationError_title_communicationError),
            description = errorMessage ?: stringResource(R.string.pkapp_commonLoaderCommunicationError_text_communicationError),
            buttonText = R.string.pkapp_commonLoaderNoNetwork_button_dismiss,
            onDismiss = onDismiss
    )
}

@Composable
fun ActionFailedTimeoutDialog(onDismiss: () -> Unit) {
    ErrorDialog(
            titleId = R.string.pkapp_commonLoaderRequestTimeout_title_requestTimeout,
            messageId = R.string.pkapp_commonLoaderRequestTimeout_text_requestTimeout,
            buttonId = R.string.pkapp_commonLoaderRequestTimeout_button_dismiss,
            onClick = onDismiss
    )
}

@Composable
fun ActionFailedNoInternetConnection(onDismiss: () -> Unit) {
    ErrorDialog(
            titleId = R.string.pkapp_commonLoaderNoNetwork_title_noNetwork,
            messageId = R.string.pkapp_commonLoaderNoNetwork_text_noNetwork,
            buttonId = R.string.pkapp_commonLoaderNoNetwork_button_dismiss,
            onClick = onDismiss
    )
}
