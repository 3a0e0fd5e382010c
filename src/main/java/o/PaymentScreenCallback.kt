/*
 * Implements the payment screen view contract with bodies that have no effect on any UI. Each
 * method returns Unit, false or null. Several of them build a string from their arguments with run
 * and then discard it, because the block returns a constant. The screen reports itself as
 * inactive, has no lifecycle, and reports a URI launch as not done.
 */
package o

import android.net.Uri
import androidx.lifecycle.Lifecycle
import ch.melrivel.payment.business.payment.dto.PaymentBroadcastDTO
import ch.melrivel.scheme.sdk.model.CampaigningResponse
import ch.melrivel.walletapp.lib.commons.errors.ModuleError

class PaymentScreenCallback : PaymentScreenBase(), PaymentScreenContract.View {
    /**
     * The interpolated string evaluates the argument's toString, but run's block ignores its
     * receiver, so the result is always Unit.
     */
    override fun updatePaymentScreen(dto: PaymentBroadcastDTO) = "updatePaymentScreen($dto)".run { Unit }
    override fun showWatermark(reason: String) = "showWatermark($reason)".run { Unit }
    override fun showCancelation(cancelationReason: String) = Unit
    override fun showCampaigningResponse(response: CampaigningResponse) = "showCampaigningResponse($response)".run { Unit }
    override fun showConnectionFailed(error: Throwable) = "showConnectionFailed($error)".run { Unit }
    /**
     * Always returns false, whatever the URI is.
     */
    override fun launchUri(uri: Uri): Boolean = "launchUri($uri)".run { false }
    override fun showGooglePlayErrorDialog(errorCode: Int) = "showGooglePlayErrorDialog($errorCode)".run { Unit }
    override fun showLoading() = Unit
    override fun showMessage(displayText: String, action: Runnable) = Unit
    override fun showModuleError(error: ModuleError, onRetry: Runnable, onCancel: Runnable) = Unit
    override fun showDialog(titleResId: Int, messageResId: Int, positiveButtonResId: Int, negativeButtonResId: Int, onPositive: Runnable, onNegative: Runnable) = Unit
    override fun resetScreen() = Unit
    /**
     * Always reports the screen as inactive.
     */
    override fun isScreenActive(): Boolean = false
    override fun hideLoading() = Unit
    override fun updateTitle(title: String) = Unit
    override fun refreshScreen() = Unit
    override fun clearScreen() = Unit
    /**
     * Always returns null, so a caller receives no lifecycle to observe.
     */
    override fun getLifecycle(): Lifecycle? = null
    override fun closeScreen() = Unit
    override fun showPaymentConfirmed() = Unit
    override fun showPaymentCancelled() = Unit
    override fun showPaymentTimeout() = Unit
    override fun showNoConnection() = Unit
    override fun showInfoMessage(message: String) = Unit
}
