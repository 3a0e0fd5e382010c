package common

import javax.inject.Inject

import kotlinx.coroutines.launch

import o.PinValidator

/**
 * The PIN entry dialog's presenter. OK is enabled while the typed PIN has the form the PIN rules
 * ask for (o.PinValidator: six digits); a submitted PIN is checked against those rules first and
 * then handed to the security library's PIN manager, which checks it with the security core. Where
 * the dialog allows a secondary authenticator and the device has biometrics, the fingerprint icon
 * reads the PIN kept behind the biometric prompt and submits it.
 */
class PinEntryPresenter @Inject constructor(
    private val pinValidator: PinValidator,
    private val pinManager: PinEntryContract.PinManager
) : PinEntryContract.PinEntryPresenter {

    private var view: PinEntryContract.PinEntryView? = null

    /** Whether the dialog asks for the PIN of a secured action (a secondary authenticator is allowed). */
    private var securityPin = false

    override fun attachView(view: PinEntryContract.PinEntryView) {
        this.view = view
        securityPin = view.isSecondaryAuthenticatorAllowed()
    }

    override fun detachView() {
        view = null
    }

    override fun onViewCreated() {
        val view = view ?: return
        view.bindListeners()
        view.setForgotPinVisible(true)
        view.setOkEnabled(false)
        if (securityPin && view.isBiometricAvailable) {
            view.setupEndIcon()
        }
    }

    override fun onResume() {
        start()
    }

    /** Starts an attempt afresh: the field is emptied and takes the PIN again. */
    override fun start() {
        val view = view ?: return
        view.setPinText("")
        view.setPinEnabled(true)
        view.focusPin()
    }

    override fun isSecurityPin(): Boolean = securityPin

    override fun onPinChanged(pin: String) {
        view?.setOkEnabled(pinValidator.validate(pin).isValid())
    }

    /** A PIN left in the field when the dialog lets back through is submitted once it is complete. */
    override fun onPinEntered(pin: String) {
        if (pinValidator.validate(pin).isValid()) {
            submitPin(false, pin)
        }
    }

    override fun submitPin(secondaryAuthenticator: Boolean, pin: String) {
        val view = view ?: return
        val result = pinValidator.validate(pin)
        if (!result.isValid()) {
            result.message?.let { view.showToast(it) }
            view.focusPin()
            return
        }
        // No second PIN and no back while the PIN manager checks this one.
        view.setPinEnabled(false)
        view.setOkEnabled(false)
        pinManager.checkPin(pin, secondaryAuthenticator)
    }

    override fun onForgotPin() {
        pinManager.forgotPin()
    }

    override fun onPinFocused() {
        val view = view ?: return
        if (!securityPin || !view.isBiometricAvailable) {
            view.focusPin()
            return
        }
        view.scope.launch {
            view.onBiometricStarted()
            try {
                submitPin(true, view.authenticate())
            } finally {
                view.onBiometricStopped()
            }
        }
    }
}
