/*
 * Turns a thrown error into one single-button dialog: no network, request timeout or communication
 * error. handle picks the dialog in a fixed order, and each show method builds it from string
 * resources.
 */
package o

import android.content.Context
import ch.bcv.melrivel.R
import ch.melrivel.walletapp.lib.commons.errors.ModuleError
import dagger.Lazy
import javax.inject.Inject

/**
 * The helper is Lazy, so it is obtained only when a dialog is first shown.
 */
class ErrorHandler @Inject constructor(private val dialogHelper: Lazy<DialogHelper>) {

    fun handle(e: Throwable, context: Context) {
        val noNetwork = { showNoNetworkError(context) }
        val timeout = { showRequestTimeout(context) }
        val communicationError = { message: String? -> showCommunicationError(context, message) }

        when {
            e.isNoInternetError -> noNetwork()
            // Only a ModuleError with exactly this key counts as a timeout, and a no-internet
            // error is matched first.
            e is ModuleError && e.key == "pkapp_twintlibrary_network_error_noResponseAfterTimeout" -> timeout()
            else -> {
                val cause: Throwable? = e.cause
                // Prefers the cause's ModuleError message over the error's own, so a plain
                // exception wrapping a ModuleError shows the wrapped message; if neither is a
                // ModuleError, null is passed on.
                val message = (cause as? ModuleError)?.message ?: (e as? ModuleError)?.message
                communicationError(message)
            }
        }
    }

    fun showCommunicationError(context: Context, message: String?) {
        // A null message falls back to the generic communication-error text.
        dialogHelper.get().showSingleButtonDialog(context,
                context.getString(R.string.pkapp_commonLoaderCommunicationError_title_communicationError),
                message ?: context.getString(R.string.pkapp_commonLoaderCommunicationError_text_communicationError),
                context.getString(R.string.pkapp_commonLoaderCommunicationError_button_dismiss),
                null)
    }

    fun showNoNetworkError(context: Context) {
        dialogHelper.get().showSingleButtonDialog(context,
                context.getString(R.string.pkapp_commonLoaderNoNetwork_title_noNetwork),
                context.getString(R.string.pkapp_commonLoaderNoNetwork_text_noNetwork),
                context.getString(R.string.pkapp_commonLoaderNoNetwork_button_dismiss),
                null)
    }

    fun showRequestTimeout(context: Context) {
        dialogHelper.get().showSingleButtonDialog(context,
                context.getString(R.string.pkapp_commonLoaderRequestTimeout_title_requestTimeout),
                context.getString(R.string.pkapp_commonLoaderRequestTimeout_text_requestTimeout),
                context.getString(R.string.pkapp_commonLoaderRequestTimeout_button_dismiss),
                null)
    }
}
