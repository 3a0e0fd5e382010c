/*
 * Handles the other reset choice of the base PIN reset dialog. When the lock manager is off,
 * choosing it opens a forgotten-PIN dialog; when it is on, it opens a lock screen. After the base
 * class handles an activity result, an OK result opens a one-time PIN dialog.
 */
package o

import android.app.Activity
import androidx.activity.result.ActivityResult
import ch.bcv.melrivel.R
import ch.melrivel.payment.sc.ui.security.dialogs.WhitelabelLockScreenDialog
import ch.melrivel.payment.sc.ui.security.dialogs.WhitelabelOneTimePinDialog
import ch.melrivel.payment.sc.ui.security.dialogs.WhitelabelPinForgottenDialog
import ch.melrivel.payment.sc.ui.security.dialogs.WhitelabelPinResetBaseDialog

class PinResetChoiceDialog : WhitelabelPinResetBaseDialog() {

    override fun onOtherResetSelected() {
        if (!lockManager.isEnabled) {
            val dialog = WhitelabelPinForgottenDialog.newInstance().apply {
                onForgotten = Runnable {
                    // Completion goes through the base class's static hook with this choice dialog
                    // as the argument, not the forgotten-PIN dialog.
                    WhitelabelPinResetBaseDialog.onPinResetDone(this@PinResetChoiceDialog)
                }
            }
            dialog.show(
                parentFragmentManager,
                WhitelabelPinForgottenDialog::class.java.canonicalName
            )
        } else {
            val dialog = WhitelabelLockScreenDialog().apply {
                // Dismissing or cancelling the lock screen also closes this choice dialog, so
                // neither one stays on screen.
                dismissListener = object : SecurityDialog.DismissListener {
                    override fun onDismiss() = this@PinResetChoiceDialog.dismiss()

                    override fun onCancel() = this@PinResetChoiceDialog.dismiss()
                }
            }
            dialog.show(
                parentFragmentManager,
                WhitelabelLockScreenDialog::class.java.canonicalName
            )
        }
    }

    override val descriptionRes get() = R.string.pin_reset_choice_description

    override fun onActivityResult(result: ActivityResult) =
        super.onActivityResult(result)
            .also {
                // The base handling always runs first; only RESULT_OK goes on to the one-time PIN
                // step, and any other code ends here.
                if (result.resultCode == Activity.RESULT_OK) {
                    val dialog = WhitelabelOneTimePinDialog()
                    dialog.show(
                        parentFragmentManager,
                        WhitelabelOneTimePinDialog::class.java.canonicalName
                    )
                }
            }
}
