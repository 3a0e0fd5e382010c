/*
 * Chooses what the lock screen shows and what its action does, based on the current lock state
 * from lockStateSource. attach stores the view and immediately calls resume, which fills in the
 * title, message and button for that state. start performs the state's action: opening
 * identification, completing, retrying, navigating or dismissing. route maps the state to a path.
 * The view is reached only through null-safe calls, so anything done before attach has no effect.
 */
package o

import android.content.Context
import ch.bcv.melrivel.R
import ch.melrivel.injection.annotation.qualifier.UIContext
import ch.melrivel.issuing.walletapp.model.LockFlow
import ch.melrivel.payment.business.securitylibrary.network.auth.XState
import ch.melrivel.payment.business.securitylibrary.network.auth.enums.LockReason
import ch.melrivel.payment.ui.activities.identification.IdentificationActivity
import javax.inject.Inject

internal open class LockRoutingPresenter @Inject constructor(
    @UIContext private val context: Context,
    protected val lockStateSource: LockStateSource,
    private val navigator: Navigator,
    private val authHandler: AuthHandler,
    protected val completion: Completion,
) : LockContract.Presenter {

    /**
     * Stays null until attach, and detach leaves it set.
     */
    private var view: LockContract.View? = null

    override fun attach(view: LockContract.View) {
        this.view = view
        // The view gets its texts as soon as it is attached, without waiting for a separate resume
        // call.
        resume()
    }

    /**
     * Default handling of ACCOUNT_LOCKED in start; subclasses may replace it.
     */
    protected open fun completeIdentification() {
        completion.onComplete()
    }

    override fun detach() = Unit

    override fun start() {
        when (lockStateSource.lockState()) {
            XState.IDENTIFICATION -> {
                val authenticationResponse = authHandler.getAuthResponseFromUser()

                // A missing auth response counts as FIRST_IDENTIFICATION, so it falls to the else
                // branch and opens IdentificationActivity.
                when (authenticationResponse?.lockFlow ?: LockFlow.FIRST_IDENTIFICATION) {
                    // These two flows finish through completion instead of opening identification
                    // again.
                    LockFlow.IDENTIFICATION_DECLINED,
                    LockFlow.ADDRESS_WRONG,
                    -> completion.onComplete()
                    else -> view?.openActivity(IdentificationActivity::class.java)
                }
            }
            XState.ACCOUNT_LOCKED -> completeIdentification()
            XState.LOCKED,
            XState.RESET,
            -> view?.onRetry()
            XState.CLOSED -> {
                // The back stack is cleared first, so the target screen starts with no earlier
                // screens behind it.
                navigator.clearBackStack()
                navigator.navigateTo(0)
            }
            else -> view?.dismiss()
        }
    }

    override fun resume() {
        view?.run {
            // Only three states have dedicated content; IDENTIFICATION, RESET and every other
            // state fall back to the server-supplied texts.
            when (lockStateSource.lockState()) {
                XState.ACCOUNT_LOCKED -> showLockReason()
                XState.LOCKED -> showForgotPin()
                XState.CLOSED -> showDuplicatedNumberLock()
                else -> showServerLock()
            }
        }
    }

    /**
     * This mapping is final; only two states produce a path and every other state yields an empty
     * route.
     */
    final override fun route(): String = when (lockStateSource.lockState()) {
        XState.ACCOUNT_LOCKED -> "/common/accountLocked"
        XState.IDENTIFICATION -> "/common/accountLocked/identificationFailed"
        else -> ""
    }

    open fun showServerLock() {
        // Nothing is shown when there is no auth response or no header key; body and button keys
        // are read only when a header key is present.
        authHandler.getAuthResponseFromUser()?.let {
            if (it.lockHeaderKey != null) {
                // getIdentifier returns 0 for a name with no matching string resource, so unknown
                // keys are skipped instead of failing.
                val header = context.resources.getIdentifier(it.lockHeaderKey, "string", context.packageName)
                if (header != 0) view?.showTitle(header)

                // A null key also becomes 0, so the same non-zero check covers both a missing key
                // and an unknown one.
                val body = it.lockBodyKey?.let { key ->
                    context.resources.getIdentifier(key, "string", context.packageName)
                } ?: 0
                if (body != 0) view?.showMessage(body)

                val button = it.lockButtonKey?.let { key ->
                    context.resources.getIdentifier(key, "string", context.packageName)
                } ?: 0
                if (button != 0) view?.showButton(button)
            }
        }
    }

    open fun showLockReason() {
        // A null reason is treated as GENERAL, which lands in the else branch and shows the
        // generic system alert.
        val reason = if (lockStateSource.lockReason() != null) lockStateSource.lockReason() else LockReason.GENERAL
        when (reason) {
            LockReason.APPLICATION_TAMPERED -> {
                view?.showTitle(R.string.pkapp_accountLocked_applicationTampered_header)
                view?.showMessage(R.string.pkapp_accountLocked_applicationTampered_text)
                // Tampering cases call onAction instead of showing a button.
                view?.onAction()
            }
            LockReason.DEVICE_TAMPERED -> {
                view?.showTitle(R.string.pkapp_accountLocked_deviceTampered_header)
                view?.showMessage(R.string.pkapp_accountLocked_deviceTampered_text)
                view?.onAction()
            }
            LockReason.CERTIFICATE_REPLACEMENT_IMPOSSIBLE -> {
                view?.showTitle(R.string.pkapp_authenticationService_global_header_certificateReplacementImpossible)
                view?.showMessage(R.string.pkapp_authenticationService_global_alert_certificateReplacementImpossible)
                view?.showButton(R.string.pkapp_authenticationService_global_button_certificateReplacementImpossible)
            }
            else -> {
                view?.showTitle(R.string.pkapp_Notifications_inapp_systemalert_melrivel_1_header)
                view?.showMessage(R.string.pkapp_Notifications_inapp_systemalert_melrivel_2_ft)
                view?.showButton(R.string.pkapp_Notifications_inapp_systemalert_melrivel_3_btn)
            }
        }
    }

    protected open fun showForgotPin() {
        view?.showTitle(R.string.pkapp_PIN_passwort_vergessen_1)
        view?.showMessage(R.string.pkapp_PIN_passwort_vergessen_2)
        view?.showButton(R.string.pkapp_PIN_passwort_vergessen_3)
    }

    open fun showDuplicatedNumberLock() {
        view?.showTitle(R.string.pkapp_lockedDueToDublicatedNumber_header)
        view?.showMessage(R.string.pkapp_lockedDueToDuplicatedNumber_text)
        view?.showButton(R.string.pkapp_lockedDueToDuplicatedNumber_button)
    }
}
