/*
 * Declares what a payment presenter asks of its screen: showing broadcasts and outcomes, errors
 * and dialogs with caller-supplied actions, loading and title state, and launching URIs, along
 * with queries about whether the screen is active and about its lifecycle.
 */
package o

import android.net.Uri
import androidx.lifecycle.Lifecycle
import ch.melrivel.payment.business.payment.dto.PaymentBroadcastDTO
import ch.melrivel.scheme.sdk.model.CampaigningResponse
import ch.melrivel.walletapp.lib.commons.errors.ModuleError

/** The payment screen's view, which o.PaymentScreenCallback stands in for. */
interface PaymentScreenContract {
    interface View {
        fun updatePaymentScreen(dto: PaymentBroadcastDTO)
        fun showWatermark(reason: String)
        fun showCancelation(cancelationReason: String)
        fun showCampaigningResponse(response: CampaigningResponse)
        fun showConnectionFailed(error: Throwable)
        /**
         * Returns whether the URI was launched.
         */
        fun launchUri(uri: Uri): Boolean
        fun showGooglePlayErrorDialog(errorCode: Int)
        fun showLoading()
        fun showMessage(displayText: String, action: Runnable)
        /**
         * Retry and cancel are passed as Runnables, so the caller decides what each one does.
         */
        fun showModuleError(error: ModuleError, onRetry: Runnable, onCancel: Runnable)
        fun showDialog(titleResId: Int, messageResId: Int, positiveButtonResId: Int, negativeButtonResId: Int, onPositive: Runnable, onNegative: Runnable)
        fun resetScreen()
        fun isScreenActive(): Boolean
        fun hideLoading()
        fun updateTitle(title: String)
        fun refreshScreen()
        fun clearScreen()
        /**
         * Nullable, so a caller must handle a screen that has no lifecycle.
         */
        fun getLifecycle(): Lifecycle?
        fun closeScreen()
        fun showPaymentConfirmed()
        fun showPaymentCancelled()
        fun showPaymentTimeout()
        fun showNoConnection()
        fun showInfoMessage(message: String)
    }
}
