/*
 * Runs the security settings screen as a passive view: clicks and switch changes go to the
 * injected presenter, and the presenter drives the screen back through the setters, dialogs and
 * navigation methods below. After layout inflation the presenter is attached and the two switch
 * listeners are installed. Biometric authentication runs in a coroutine tied to the fragment's
 * lifecycle, and its result is reported back as success, error or cancellation. The pin dialog
 * helper comes from the host activity on attach, and on detach the current dialog of the helper
 * from dialogHelperLazy is dismissed.
 */
package ch.melrivel.payment.ui.activities.settings.security

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.SwitchCompat
import androidx.lifecycle.lifecycleScope
import butterknife.BindView
import butterknife.OnClick
import butterknife.Optional
import ch.melrivel.payment.R
import ch.melrivel.payment.business.biometrics.BiometricCancellationException
import ch.melrivel.payment.business.biometrics.BiometricError
import ch.melrivel.payment.ui.activities.base.BaseActivity
import ch.melrivel.payment.ui.activities.base.contentloading.BaseContentLoaderFragment
import ch.melrivel.payment.ui.activities.settings.changepin.ChangePinActivity
import ch.melrivel.payment.ui.components.styleguide.list.ListRowSubLine
import ch.melrivel.payment.ui.components.styleguide.list.ListRowSubLineDescriptionState
import ch.melrivel.payment.ui.security.PinDialogOnFinishedBehavior
import kotlinx.coroutines.launch
import shared.BiometricService
import shared.BiometricSwitchListener
import o.ContentLayout
import core.ContentLoaderContract
import shared.ScreenshotSwitchListener
import o.SecurityContactActivity
import common.SecurityDialogHelper
import shared.SecurityScreen
import shared.SettingsSecurityContract
import javax.inject.Inject

@ContentLayout(R.layout.fragment_settings_security)
open class SettingsSecurityFragment :
    BaseContentLoaderFragment(),
    SettingsSecurityContract.SettingsSecurityView {

    /**
     * Stays null when the host is not a BaseActivity, and then setPinDialogBehavior does nothing.
     */
    private var securityDialogHelper: SecurityDialogHelper? = null

    @Inject
    lateinit var biometricService: BiometricService

    @Inject
    lateinit var presenter: SettingsSecurityContract.SettingsSecurityPresenter

    @BindView(R.id.settings_security_allow_screenshots)
    lateinit var allowScreenShotsSwitch: SwitchCompat

    @BindView(R.id.settings_security_biometric_switch)
    lateinit var useBiometricSwitch: SwitchCompat

    @BindView(R.id.btnSecurityContact)
    lateinit var securityContactButton: ListRowSubLine

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (activity is BaseActivity) {
            securityDialogHelper = (activity as BaseActivity).securityDialogHelper
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        presenter.onViewCreated()
    }

    override fun onDetach() {
        val dialogHelper = dialogHelperLazy.get()
        // Synchronizes on the helper instance so the dismissal cannot interleave with other code
        // locking the same helper. Closing the current dialog keeps it from outliving the
        // fragment.
        synchronized(dialogHelper) {
            dialogHelper.dismissDialog(dialogHelper.currentDialog, null)
        }
        super.onDetach()
    }

    @Optional
    @OnClick(R.id.btnSecurityContact)
    fun onSecurityContactClick() {
        presenter.onSecurityContactClicked()
    }

    @Optional
    @OnClick(R.id.settings_security_change_pin_button)
    fun onPinChangeClick() {
        presenter.onPinChangeClicked()
    }

    final override fun getPresenter(): ContentLoaderContract.ContentLoaderPresenter {
        // Throws ClassCastException if the injected presenter does not also implement
        // ContentLoaderPresenter.
        return presenter as ContentLoaderContract.ContentLoaderPresenter
    }

    final override fun onBaseLayoutInflated() {
        // The presenter is attached before the listeners are installed, so it already has its view
        // when the first switch change reaches it.
        presenter.attachView(this)
        useBiometricSwitch.setOnCheckedChangeListener(BiometricSwitchListener(this))
        allowScreenShotsSwitch.setOnCheckedChangeListener(ScreenshotSwitchListener(this))
    }

    final override fun setScreenshotsAllowed(allowed: Boolean) {
        // Setting isChecked in code fires the checked-change listener when the value changes, so a
        // presenter-driven update can come back to the presenter as a switch change.
        allowScreenShotsSwitch.isChecked = allowed
    }

    final override fun setPinDialogBehavior(behavior: PinDialogOnFinishedBehavior) {
        securityDialogHelper?.pinDialogBehavior = behavior
    }

    final override fun setBiometricChecked(checked: Boolean) {
        useBiometricSwitch.isChecked = checked
    }

    final override fun setBiometricEnabled(enabled: Boolean) {
        useBiometricSwitch.isEnabled = enabled
    }

    /**
     * Does nothing when the host activity is not a SecurityScreenHost.
     */
    final override fun onFinished() {
        (activity as? SecurityScreen.SecurityScreenHost)?.onSecuritySettingsFinished()
    }

    final override fun showScreenshotDeactivationDialog() {
        dialogHelperLazy.get().showDialog(
            context,
            getString(R.string.pkapp_screenshotDeactivationAlert_title),
            getString(R.string.pkapp_screenshotDeactivationAlert_text),
            getString(R.string.pkapp_screenshotDeactivationAlert_activateButton),
            getString(R.string.pkapp_screenshotDeactivationAlert_cancelButton),
            { presenter.onScreenshotDeactivationConfirmed() },
            { presenter.onScreenshotDeactivationCancelled() }
        )
    }

    final override fun showBiometricDialog(pin: String) {
        // The coroutine is cancelled with the fragment's lifecycle, and then no presenter callback
        // runs. Exceptions other than the two caught types are not handled here.
        lifecycleScope.launch {
            try {
                biometricService.authenticate(requireContext(), pin)
                presenter.onBiometricSuccess()
            } catch (error: BiometricError) {
                presenter.onBiometricError(error)
            } catch (error: BiometricCancellationException) {
                // byUser lets the presenter tell a user cancellation from one the system caused.
                presenter.onBiometricCancelled(error.byUser)
            }
        }
    }

    final override fun showBiometricAlert() {
        // An informational alert with an empty title and a single button, which has no callback.
        dialogHelperLazy.get().showDialog(
            context,
            "",
            getString(R.string.pkapp_securitySettings_alert_android_authentication_biometric),
            getString(R.string.pkapp_securitySettings_alert_fingerprintEnabledButtonOkay),
            null
        )
    }

    final override fun openChangePin() {
        val intent = Intent(context, ChangePinActivity::class.java)
        startActivity(intent)
    }

    final override fun openSecurityContact() {
        val intent = Intent(context, SecurityContactActivity::class.java)
        startActivity(intent)
    }

    final override fun hideSecurityContact() {
        // GONE also removes the row from the layout, so it takes no space.
        securityContactButton.visibility = View.GONE
    }

    final override fun setSecurityContactDescription(description: String) {
        // The description is shown in the link style of the row.
        securityContactButton.setDescription(description, ListRowSubLineDescriptionState.LINK)
    }

    companion object {

        /**
         * JvmStatic exposes these as static methods to Java callers. Each one forwards a switch's
         * new state to the presenter of the given fragment.
         */
        @JvmStatic
        fun setScreenshotsAllowedFor(fragment: SettingsSecurityFragment, allowed: Boolean) {
            fragment.presenter.onScreenshotsAllowedChanged(allowed)
        }

        @JvmStatic
        fun setBiometricSwitchFor(fragment: SettingsSecurityFragment, checked: Boolean) {
            fragment.presenter.onBiometricSwitchChanged(checked)
        }
    }
}
