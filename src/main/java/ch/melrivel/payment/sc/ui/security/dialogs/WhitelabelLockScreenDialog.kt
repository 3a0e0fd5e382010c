package ch.melrivel.payment.sc.ui.security.dialogs

import android.os.Bundle
import android.view.View
import butterknife.BindView
import ch.melrivel.payment.R
import ch.melrivel.payment.business.securitylibrary.network.auth.XState
import ch.melrivel.payment.ui.components.buttons.TwoButtons
import ch.melrivel.payment.ui.security.dialogs.lockscreen.LockScreenDialog
import javax.inject.Inject
import o.DismissListener
import o.LockScreenPrimaryClickListener
import o.TwoFactorFeaturesConfiguration

class WhitelabelLockScreenDialog : LockScreenDialog() {

    @JvmField
    @BindView(R.id.securityButtons)
    var buttons: TwoButtons? = null

    @JvmField
    @Inject
    var twoFactorAuthenticationFeaturesConfiguration: TwoFactorFeaturesConfiguration? = null

    @JvmField
    var dismissListener: DismissListener = DismissListener {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        buttons!!.btnPrimary.setOnClickListener(LockScreenPrimaryClickListener(this))
    }

    override fun checkLockState() {
        // Dismisses itself once the lock manager reports the LOCKED state.
        if (lockManager.lockState == XState.LOCKED) {
            dismiss()
        }
    }

    companion object {
        @JvmStatic
        fun onPrimaryClicked(dialog: WhitelabelLockScreenDialog) {
            dialog.lockScreenPresenter().onPrimaryAction()
            dialog.dismissListener.onDismiss()
            dialog.dismiss()
        }
    }
}
