package common

import ch.bcv.melrivel.R
import ch.melrivel.payment.sc.ui.security.dialogs.WhitelabelPinResetBaseDialog
import ch.melrivel.payment.sc.ui.security.dialogs.WhitelabelPinResetWithReboardingDialog

/**
 * The white-label PIN reset offered while re-boarding: self reset goes through two-factor
 * authentication as in the base; the other way is the reset with re-boarding, which takes over from
 * this dialog.
 */
class WhitelabelPinResetReboardingDialog : WhitelabelPinResetBaseDialog() {

    override val descriptionRes get() = R.string.pin_reset_reboarding_description

    override fun onOtherResetSelected() {
        WhitelabelPinResetWithReboardingDialog().show(
            parentFragmentManager,
            WhitelabelPinResetWithReboardingDialog::class.java.canonicalName
        )
        dismiss()
    }
}
