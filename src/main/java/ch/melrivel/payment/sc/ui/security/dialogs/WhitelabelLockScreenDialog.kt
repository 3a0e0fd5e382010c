/*
 * A lock screen dialog whose primary button gets a click listener built with the dialog once its
 * view exists. The static onPrimaryClicked runs the base lock screen click handling, then notifies
 * the dismiss listener if one is set, and closes the dialog. checkLockState closes it as well, but
 * only while the lock manager reports a lock.
 */
package ch.melrivel.payment.sc.ui.security.dialogs

import android.os.Bundle
import android.view.View
import butterknife.BindView
import ch.melrivel.payment.R
import ch.melrivel.payment.ui.components.buttons.TwoButtons
import ch.melrivel.payment.ui.security.dialogs.lockscreen.LockScreenDialog
import javax.inject.Inject
import common.TwoFactorAuthConfig
import o.LockScreenDialogClickListener

class WhitelabelLockScreenDialog : LockScreenDialog() {

    @JvmField
    @BindView(R.id.securityButtons)
    var buttons: TwoButtons? = null

    @JvmField
    @Inject
    var twoFactorAuthenticationFeaturesConfiguration: TwoFactorAuthConfig? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        buttons!!.btnPrimary.setOnClickListener(LockScreenDialogClickListener(this))
    }

    fun checkLockState() {
        // Dismisses itself once the lock manager reports the app locked.
        if (lockManager.isLocked) {
            dismiss()
        }
    }

    companion object {
        @JvmStatic
        fun onPrimaryClicked(dialog: WhitelabelLockScreenDialog) {
            // The base handling runs first, so the listener only hears of the dismissal after it.
            LockScreenDialog.onLockScreenClicked(dialog)
            dialog.dismissListener?.onDismiss()
            dialog.dismiss()
        }
    }
}
