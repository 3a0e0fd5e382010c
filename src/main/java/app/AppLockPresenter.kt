/*
 * Adapts the base lock presenter to the app-lock flow by turning lock events into calls on a flow
 * callback that it keeps. The reason in lockState decides whether the flow moves forward, goes
 * back or shows alert texts. Every callback call is null-safe, so until setCallback runs those
 * steps are skipped silently.
 */
package app

import android.content.Context
import ch.bcv.melrivel.R
import ch.melrivel.injection.annotation.qualifier.UIContext
import ch.melrivel.payment.business.securitylibrary.network.auth.enums.LockReason
import javax.inject.Inject

class AppLockPresenter @Inject constructor(
    @UIContext context: Context,
    securityLibrary: SecurityLibraryFacade,
    connector: AuthenticationConnector,
    session: UserSession,
    presenterProvider: PresenterProvider,
) : BaseLockPresenter(context, securityLibrary, connector, session, presenterProvider) {

    /**
     * Kept here as well as in the base class so the overrides below can drive the flow; it stays
     * null until setCallback is called.
     */
    private var callback: LockContract.FlowCallback? = null

    override fun setCallback(callback: LockContract.FlowCallback) {
        this.callback = callback
        super.setCallback(callback)
    }

    override fun onContinue() {
        controller.onNext()
    }

    override fun onError() {
        // Only an impossible certificate replacement moves forward on error; any other reason,
        // null included, sends the flow back.
        val isImpossible = lockState.reason == LockReason.CERTIFICATE_REPLACEMENT_IMPOSSIBLE
        if (isImpossible) {
            controller.onNext()
            return
        }
        callback?.onBack()
    }

    override fun onDismiss() {
        // The base handling runs first, so the callback moves on only after it.
        super.onDismiss()
        callback?.onNext()
    }

    override fun showResetTexts() {
        callback?.showTitle(R.string.pkapp_PIN_passwort_vergessen_1)
        callback?.showDescription(R.string.common_description_pin_reset)
        callback?.showButton(R.string.pkapp_PIN_passwort_vergessen_3)
        callback?.showClose()
    }

    override fun onNavigate() {
        val reason = lockState.reason
        // Tampering and certificate problems keep the regular flow; any other reason shows the system alert
        val isTampered = reason == LockReason.APPLICATION_TAMPERED ||
            reason == LockReason.DEVICE_TAMPERED ||
            reason == LockReason.CERTIFICATE_REPLACEMENT_IMPOSSIBLE
        if (isTampered) {
            // Base navigation runs before the callback advances the flow.
            super.onNavigate()
            callback?.onNext()
        } else {
            callback?.showTitle(R.string.pkapp_Notifications_inapp_systemalert_melrivel_1_header)
            callback?.showDescription(R.string.pkapp_Notifications_inapp_systemalert_melrivel_2_ft)
            callback?.showClose()
            callback?.showButton(R.string.pkapp_PinAtStartup_hint)
        }
    }

    override fun onValidated() {
        // The base validation runs first, and only then does the callback move to the next step.
        super.onValidated()
        callback?.onNext()
    }
}
