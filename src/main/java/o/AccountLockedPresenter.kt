/*
 * Drives the account-locked dialog. attachView keeps the view as the dialog. showAccountLocked
 * picks title, message and button texts from the stored account state. onCloseClicked dismisses
 * and finishes the dialog. Until attachView has run, both calls do nothing because the dialog is
 * null.
 */
package o

import android.content.Context
import ch.bcv.melrivel.R
import ch.melrivel.injection.annotation.qualifier.UIContext
import ch.melrivel.payment.business.securitylibrary.network.auth.XState
import javax.inject.Inject

class AccountLockedPresenter @Inject constructor(
    @param:UIContext context: Context,
    lifecycle: LifecycleTracker,
    exceptionExecutorInfo: ExceptionExecutor,
    executorInfo: ExecutorInfo,
    retriesExhaustedError: RetryErrorHandler
) : BasePaymentPresenter(context, lifecycle, exceptionExecutorInfo, executorInfo, retriesExhaustedError), AccountLockedContract.Presenter {

    private var dialog: AccountLockedContract.Dialog? = null

    override fun attachView(result: PaymentContract.View) {
        // The cast is to a nullable type, so a non-null view of another type throws
        // ClassCastException before super.attachView runs.
        this.dialog = result as AccountLockedContract.Dialog?
        super.attachView(result)
    }

    override fun onCloseClicked() {
        // Dismiss runs before finish; both are null-safe, so a click before attach is ignored.
        dialog?.dismiss()
        dialog?.finish()
    }

    override fun showAccountLocked() {
        // Returns without touching the loading indicator when no dialog is attached.
        val dialog = this.dialog ?: return
        dialog.hideLoading()
        val accountState = getAccountRepository().getAccountState()
        // Only CLOSED gets the closed-account texts; every other state falls to the generic locked
        // texts.
        if (accountState == XState.CLOSED) {
            dialog.setTitle(R.string.pkapp_browserToAppAccountClosedLockedAndroid_title_paymentNotPossible)
            dialog.setMessage(R.string.pkapp_browserToAppAccountClosedLockedAndroid_text_returnToBrowser)
            dialog.setButtonText(R.string.pkapp_browserToAppAccountClosedLockedAndroid_button_close)
        } else {
            dialog.setTitle(R.string.pkapp_p2m_commonAccountLocked_error_paymentNotPossible_header)
            dialog.setMessage(R.string.pkapp_p2m_commonAccountLocked_error_paymentNotPossible_text)
            dialog.setButtonText(R.string.pkapp_p2m_commonAccountLocked_error_paymentNotPossible_button)
        }
    }
}
