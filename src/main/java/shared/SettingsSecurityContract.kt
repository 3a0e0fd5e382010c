/*
 * Declares both sides of the security settings screen: a view that the presenter drives through
 * setters, dialogs and navigation calls, and a presenter that receives the view's lifecycle and
 * user events. attachView is the only member that hands the presenter its view. Screenshot
 * deactivation and biometric setup work as request-and-answer pairs: the view shows a dialog or
 * prompt, and the outcome returns through the confirmed, cancelled, success, error or cancelled
 * methods.
 */
package shared

import ch.melrivel.payment.business.biometrics.BiometricError
import ch.melrivel.payment.ui.security.PinDialogOnFinishedBehavior

/**
 * The security settings screen (screenshots, biometric unlock, PIN change, security contact) and
 * the presenter behind it.
 */
interface SettingsSecurityContract {

    interface SettingsSecurityView {
        fun setScreenshotsAllowed(allowed: Boolean)

        fun setPinDialogBehavior(behavior: PinDialogOnFinishedBehavior)

        fun setBiometricChecked(checked: Boolean)

        fun setBiometricEnabled(enabled: Boolean)

        fun onFinished()

        fun showScreenshotDeactivationDialog()

        fun showBiometricDialog(pin: String)

        fun showBiometricAlert()

        fun openChangePin()

        fun openSecurityContact()

        fun hideSecurityContact()

        fun setSecurityContactDescription(description: String)
    }

    interface SettingsSecurityPresenter {
        fun attachView(view: SettingsSecurityView)

        fun onViewCreated()

        fun onSecurityContactClicked()

        fun onPinChangeClicked()

        /**
         * The switch change arrives here; the answer to showScreenshotDeactivationDialog comes
         * back through the next two methods.
         */
        fun onScreenshotsAllowedChanged(allowed: Boolean)

        fun onScreenshotDeactivationConfirmed()

        fun onScreenshotDeactivationCancelled()

        fun onBiometricSwitchChanged(checked: Boolean)

        fun onBiometricSuccess()

        fun onBiometricError(error: BiometricError)

        fun onBiometricCancelled(byUser: Boolean)
    }
}
