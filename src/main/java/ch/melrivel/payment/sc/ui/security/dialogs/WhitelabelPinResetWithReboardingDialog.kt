/*
 * A full-screen dialog that offers to reset the app and board the device again. Its primary and
 * secondary buttons are wired to listeners built with the dialog. onResetClicked takes the device
 * credentials from the encrypted preferences and resets the account. It then records the
 * re-boarding flag and those values in the whitelabel preferences and logs out. onCancelClicked
 * only dismisses.
 */
package ch.melrivel.payment.sc.ui.security.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import butterknife.BindView
import ch.melrivel.payment.R
import ch.melrivel.payment.ui.components.buttons.TwoButtons
import ch.melrivel.payment.ui.security.dialogs.FullScreenSecurityDialog
import java.util.UUID
import javax.inject.Inject
import o.AppResetService
import o.NavItemSelectedListener
import o.SettingKey
import o.WhitelabelPinResetClickListener
import o.WhitelabelPreferences

class WhitelabelPinResetWithReboardingDialog : FullScreenSecurityDialog() {

    @BindView(R.id.pinResetTwoButtons)
    lateinit var buttons: TwoButtons

    @Inject
    lateinit var appResetService: AppResetService

    @Inject
    lateinit var whitelabelPreferencesManager: WhitelabelPreferences

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        isCancelable = true
        return inflater.inflate(R.layout.dialog_pin_reset_with_reboarding_dialog, container, true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        buttons.btnPrimary.setOnClickListener(WhitelabelPinResetClickListener(this))
        buttons.btnSecondary.setOnClickListener(NavItemSelectedListener(this))
    }

    fun getSubtitle(): String? = null

    fun handleBackPressed(): Boolean = false

    companion object {
        @JvmStatic
        fun onCancelClicked(dialog: WhitelabelPinResetWithReboardingDialog) {
            dialog.dismiss()
        }

        // Stores the device UUID and password for re-boarding, then resets the app.
        @JvmStatic
        fun onResetClicked(dialog: WhitelabelPinResetWithReboardingDialog) {
            // Both values are read before resetAccount runs, so they come from the preferences as
            // they stood before the reset.
            val uuid: UUID? = dialog.encryptedPreferencesManager.getUuid(SettingKey.DeviceUuid)
            val encryptedPreferencesManager = dialog.encryptedPreferencesManager
            val passwordKey = SettingKey.DevicePassword
            val password = encryptedPreferencesManager.preferences.getString(passwordKey.key, passwordKey.defaultValue)
            dialog.appResetService.resetAccount()
            // Each write is its own synchronous commit, and the boolean that commit returns is
            // ignored. A null UUID makes putString remove that key.
            dialog.whitelabelPreferencesManager.preferences.edit()
                .putBoolean("whitelabel_reboarding_with_pin_reset_active", true).commit()
            dialog.whitelabelPreferencesManager.preferences.edit()
                .putString("whitelabel_reboarding_with_pin_reset_device_uuid", uuid?.toString())
                .commit()
            dialog.whitelabelPreferencesManager.preferences.edit()
                .putString("whitelabel_reboarding_with_pin_reset_device_password", password).commit()
            // Logout comes last, after all three values have been committed.
            dialog.appResetService.logout(0)
        }
    }
}
