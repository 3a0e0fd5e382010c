/*
 * Base for a full-screen PIN reset dialog that offers self reset through two-factor authentication
 * or another channel handled by the subclass. When the view is built, it registers its result
 * launcher, shows the subclass description, wires both buttons to listeners built with the dialog,
 * and hides the section title and the channel selector. onPrimaryClicked marks the shared state
 * STARTED and, for self reset, shows progress and starts the authentication activity.
 * onActivityResult hides progress and, on success, dismisses the dialog and passes the returned
 * token to the reset service. While a lock is reported, cancel requests are ignored.
 */
package ch.melrivel.payment.sc.ui.security.dialogs

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.StringRes
import butterknife.BindView
import ch.melrivel.payment.R
import ch.melrivel.payment.sc.business.services.twofactorauthentication.model.AuthorizationRequestType
import ch.melrivel.payment.sc.ui.activities.twofactorauthorization.TwoFactorAuthenticationActivity
import ch.melrivel.payment.sc.ui.security.PinResetState
import ch.melrivel.payment.ui.components.buttons.TwoButtons
import ch.melrivel.payment.ui.security.dialogs.FullScreenSecurityDialog
import javax.inject.Inject
import common.DialogHelper
import common.TwoFactorAuthConfig
import o.PinResetPrimaryClickListener
import o.PinResetRepository
import o.PinResetStateManager
import o.ResetDismissListener
import o.ResetResultListener

abstract class WhitelabelPinResetBaseDialog : FullScreenSecurityDialog() {

    @JvmField
    @BindView(R.id.pinResetTwoButtons)
    var buttons: TwoButtons? = null

    @JvmField
    @BindView(R.id.sectionTitleDescription)
    var sectionTitleDescription: TextView? = null

    @JvmField
    @BindView(R.id.selectDescription)
    var selectDescription: TextView? = null

    @JvmField
    @BindView(R.id.selectChanel)
    var selectPinResetChanel: RadioGroup? = null

    @JvmField
    @BindView(R.id.selfResetPin)
    var selfResetPin: RadioButton? = null

    @JvmField
    @Inject
    var twoFactorAuthenticationFeaturesConfiguration: TwoFactorAuthConfig? = null

    @JvmField
    @Inject
    var pinResetStateManager: PinResetStateManager? = null

    @Inject
    lateinit var userPinResetService: PinResetRepository

    /**
     * Set only in onCreateView, so onPrimaryClicked needs the view to have been created first.
     */
    private lateinit var resultLauncher: ActivityResultLauncher<Intent>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        resultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ::onActivityResult)
        isCancelable = true
        return inflater.inflate(R.layout.dialog_pin_reset_dialog, container, true)
    }

    @get:StringRes
    abstract val descriptionRes: Int

    fun getSubtitle(): String? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        selectDescription!!.setText(descriptionRes)
        buttons!!.btnPrimary.setOnClickListener(PinResetPrimaryClickListener(this))
        buttons!!.btnSecondary.setOnClickListener(ResetDismissListener(this))
        // The lock state is read once here, so a later change of it does not enable or disable the
        // button again.
        buttons!!.btnSecondary.isEnabled = !lockManager.isLocked
        sectionTitleDescription!!.visibility = View.GONE
        selectPinResetChanel!!.visibility = View.GONE
    }

    open fun onActivityResult(result: ActivityResult) {
        progressListener?.hide()
        // Progress is hidden for every result. Only RESULT_OK continues; any other code leaves the
        // dialog open and resets nothing.
        if (result.resultCode == Activity.RESULT_OK) {
            dismiss()
            val token = result.data?.getStringExtra("jwt_token")
            // An OK result must carry a jwt_token extra, because the !! assertion throws when it
            // is missing.
            userPinResetService.resetPin(token!!, ResetCallback(requireActivity(), dialogHelperLazy.get()))
        }
    }

    /**
     * This keeps the same lock rule as onCancelClicked: while locked, a cancel request neither
     * dismisses the dialog nor notifies.
     */
    final override fun onCancelRequested() {
        if (!lockManager.isLocked) {
            dismiss()
            notifyCancelled()
        }
    }

    fun handleBackPressed(): Boolean =
        false

    abstract fun onOtherResetSelected()

    /**
     * Ignores completion; a failure shows its message over the screen the dialog was on, as this
     * dialog is dismissed by then.
     */
    class ResetCallback internal constructor(private val activity: Activity, private val dialogHelper: DialogHelper) : ResetResultListener {
        override fun onComplete() {
        }

        override fun onFailure(code: Int) {
            dialogHelper.showWarning(activity, activity.getString(code), null)
        }
    }

    companion object {
        // Self reset goes through two-factor authentication; any other channel is left to the subclass.
        @JvmStatic
        fun onPrimaryClicked(dialog: WhitelabelPinResetBaseDialog) {
            // The state moves to STARTED before the channel is checked, so it is also set when
            // another channel is chosen.
            dialog.pinResetStateManager!!.state = PinResetState.STARTED
            if (dialog.selfResetPin!!.isChecked) {
                dialog.progressListener?.show()
                val intent = Intent(dialog.context, TwoFactorAuthenticationActivity::class.java)
                // The activity receives the request type as a string under the type extra.
                intent.putExtra("type", AuthorizationRequestType.PIN_RESET.toString())
                // The return skips onOtherResetSelected, and the flow continues in
                // onActivityResult.
                dialog.resultLauncher.launch(intent)
                return
            }
            dialog.onOtherResetSelected()
        }

        /** The PIN is reset another way (the hotline's): the reset dialog closes. */
        @JvmStatic
        fun onPinResetDone(dialog: WhitelabelPinResetBaseDialog) {
            dialog.dismiss()
        }

        @JvmStatic
        fun onSecondaryClicked(dialog: WhitelabelPinResetBaseDialog) {
            // Unlike onCancelClicked, this dismisses without the lock check and without
            // notifyCancelled.
            dialog.dismiss()
        }

        @JvmStatic
        fun onCancelClicked(dialog: WhitelabelPinResetBaseDialog) {
            if (!dialog.lockManager.isLocked) {
                dialog.dismiss()
                dialog.notifyCancelled()
            }
        }
    }
}
