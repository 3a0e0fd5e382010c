package common

import kotlinx.coroutines.CoroutineScope

/**
 * The PIN entry dialog and its presenter: the dialog shows the PIN field, OK, forgot-PIN and the
 * biometric choice; the presenter checks what is typed and hands the PIN on.
 */
interface PinEntryContract {

    interface PinEntryView {
        val isBiometricAvailable: Boolean
        val isBiometricChecked: Boolean
        val scope: CoroutineScope

        fun bindListeners()
        fun setDescription(description: String?)
        fun setPinHint(hint: String)
        fun setForgotPinVisible(visible: Boolean)
        fun setOkEnabled(enabled: Boolean)
        fun isSecondaryAuthenticatorAllowed(): Boolean
        fun focusPin()
        fun setPinText(text: String)
        fun setPinEnabled(pinEnabled: Boolean)
        fun onTimeout()
        fun showBiometricInfo(runnable: Runnable)
        fun setBiometricChecked(checked: Boolean)
        suspend fun authenticate(): String
        fun onBiometricStarted()
        fun onBiometricStopped()
        fun canTransact(): Boolean
        fun setupEndIcon()
        suspend fun startAuthenticationUISetup(): String
        fun showTooManyAttemptsAlert()
        fun showFingerprintDisabledAlert()
        fun showToast(message: String)
        fun uncheckBiometric()
        fun disableBiometricCheckbox()
    }

    interface PinEntryPresenter {
        fun attachView(view: PinEntryView)
        fun detachView()
        fun onViewCreated()
        fun onResume()
        fun start()
        fun isSecurityPin(): Boolean
        fun onPinChanged(pin: String)
        fun onPinEntered(pin: String)
        fun submitPin(secondaryAuthenticator: Boolean, pin: String)
        fun onForgotPin()
        fun onPinFocused()
    }

    /**
     * The security library's PIN manager, as the PIN entry presenter hands it a PIN: it checks the
     * PIN with the security core and tells the screen's security dialog handler the outcome.
     */
    interface PinManager {
        fun checkPin(pin: String, secondaryAuthenticator: Boolean)

        fun forgotPin()

        /** Sets the user's new PIN (the new PIN dialog's name for it). */
        fun extraCallbackWithResult(newPin: String)
    }
}
