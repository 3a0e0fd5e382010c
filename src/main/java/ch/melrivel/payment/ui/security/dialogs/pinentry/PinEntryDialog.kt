/*
 * A full-screen PIN entry dialog that acts as the passive view of an injected presenter. Lifecycle
 * events go to the presenter, which is attached when the view is created and detached when it is
 * destroyed, and the presenter drives the screen back through setters for the hint, description,
 * OK state and biometric checkbox. Every keystroke is forwarded by a text watcher, and
 * bindListeners wires the keyboard action, OK, forgot-PIN and checkbox to listener objects that
 * receive this dialog. Biometric prompts go through the injected service on the fragment's
 * lifecycle scope, and back presses submit the typed PIN only while pinEnabled is set.
 */
package ch.melrivel.payment.ui.security.dialogs.pinentry

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import android.widget.Toast

import androidx.lifecycle.lifecycleScope

import butterknife.BindView

import ch.melrivel.payment.R
import ch.melrivel.payment.business.settings.changepin.validation.PinValidationState
import ch.melrivel.payment.ui.activities.launchswitcher.LaunchSwitcherActivity
import ch.melrivel.payment.ui.security.dialogs.FullScreenSecurityDialog

import com.google.android.material.textfield.TextInputLayout

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope

import o.PinEntryCheckedListener as BiometricCheckListener
import common.BiometricService
import common.EndIconClickListener
import common.ForgotPinClickListener
import internal.PinEntryClickListener as OkClickListener
import o.PinEntryEditorActionListener as PinEditorActionListener
import common.PinEntryContract
import o.PinValidationResult as PinValidationResponse
import o.PinValidator
import common.TextWatcherAdapter

/**
 * Open, so subclasses can override any of the view callbacks below.
 */
open class PinEntryDialog : FullScreenSecurityDialog(), PinEntryContract.PinEntryView {

    @Inject
    lateinit var presenter: PinEntryContract.PinEntryPresenter
    @Inject
    lateinit var biometricService: BiometricService
    @Inject
    lateinit var pinValidator: PinValidator
    @BindView(R.id.okButton)
    lateinit var okButton: Button
    @BindView(R.id.forgotPinButton)
    lateinit var forgotPinButton: Button
    @BindView(R.id.pinInput)
    var pinInput: TextInputLayout? = null
    @BindView(R.id.cbUseBiometric)
    var cbUseBiometric: CheckBox? = null
    @BindView(R.id.description)
    lateinit var descriptionTextView: TextView

    /**
     * Starts false, so back presses are refused until the presenter calls setPinEnabled(true).
     */
    private var pinEnabled = false

    /**
     * Held in a field so that onDestroyView can remove this exact instance. It sends the whole
     * current text to the presenter on every edit, not just the changed characters.
     */
    private val pinTextWatcher: TextWatcher = object : TextWatcherAdapter() {
        override fun afterTextChanged(s: Editable) {
            presenter.onPinChanged(s.toString())
        }
    }

    override val isBiometricAvailable: Boolean
        get() = biometricService.isAvailable

    override val isBiometricChecked: Boolean
        get() = if (cbUseBiometric != null) cbUseBiometric!!.isChecked else false

    /**
     * The presenter decides whether this screen is reported as a security-PIN entry or a plain PIN
     * entry.
     */
    override val trackingPath: String
        get() = if (presenter.isSecurityPin()) "/enterSecurityPin" else "/enterPin"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_pin_entry, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view is attached before onViewCreated is forwarded, so the presenter already holds
        // this view when it starts calling its setters.
        presenter.attachView(this)
        presenter.onViewCreated()
    }

    override fun onResume() {
        super.onResume()
        presenter.onResume()
    }

    override fun onDestroyView() {
        // The presenter is detached and the watcher removed before the base teardown, so later
        // text changes no longer reach the presenter.
        presenter.detachView()
        pinInput?.let { it.editText?.removeTextChangedListener(pinTextWatcher) }
        super.onDestroyView()
    }

    override fun bindListeners() {
        pinInput?.let {
            it.editText?.let { editText ->
                editText.addTextChangedListener(pinTextWatcher)
                editText.setOnEditorActionListener(PinEditorActionListener(this))
            }
        }
        okButton.setOnClickListener(OkClickListener(this))
        forgotPinButton.setOnClickListener(ForgotPinClickListener(this))
        cbUseBiometric?.let {
            it.setOnCheckedChangeListener(BiometricCheckListener(this))
        }
    }

    /**
     * INVISIBLE keeps the description's space in the layout, unlike setForgotPinVisible, which
     * uses GONE and collapses its button.
     */
    override fun setDescription(description: String?) {
        when {
            description.isNullOrEmpty() -> descriptionTextView.visibility = View.INVISIBLE
            else -> {
                descriptionTextView.text = description
                descriptionTextView.visibility = View.VISIBLE
            }
        }
    }

    override fun setPinHint(hint: String) {
        pinInput?.let { it.hint = hint }
    }

    override fun setForgotPinVisible(visible: Boolean) {
        forgotPinButton.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun setOkEnabled(enabled: Boolean) {
        okButton.isEnabled = enabled
    }

    /**
     * Returns true only when arguments exist, contain the flag, and the flag is true. A missing
     * bundle or a missing key both give false.
     */
    override fun isSecondaryAuthenticatorAllowed(): Boolean {
        arguments?.let { bundle ->
            return bundle.containsKey("secondaryAuthenticatorAllowed") && bundle.getBoolean(
                "secondaryAuthenticatorAllowed"
            )
        }
        return false
    }

    override fun focusPin() {
        // Clearing the focus first means the request is made afresh even when the field already
        // holds focus.
        pinInput?.let {
            it.clearFocus()
            it.requestFocus()
        }
    }

    override fun setPinText(text: String) {
        pinInput?.let { it.editText?.setText(text) }
    }

    override fun setPinEnabled(pinEnabled: Boolean) {
        this.pinEnabled = pinEnabled
    }

    override fun onTimeout() {
        // Does nothing when no timeout listener has been set.
        if (timeoutListener != null) {
            timeoutListener!!.onTimeout()
        }
    }

    override fun showBiometricInfo(runnable: Runnable) {
        // Skipped while the fragment has no context. The alert has an empty title, and the
        // caller's runnable is handed to the alert helper.
        if (context != null) {
            dialogHelperLazy.get()
                .showAlert(
                    activity,
                    "",
                    getString(R.string.pkapp_securitySettings_alert_android_authentication_biometric),
                    getString(R.string.pkapp_securitySettings_alert_fingerprintEnabledButtonOkay),
                    runnable
                )
        }
    }

    override fun setBiometricChecked(checked: Boolean) {
        if (cbUseBiometric != null) {
            // Setting the state also makes the checkbox visible, so it only appears once the
            // presenter has set it.
            cbUseBiometric!!.visibility = View.VISIBLE
            cbUseBiometric!!.isChecked = checked
        }
    }

    /**
     * requireActivity throws if the fragment is detached. The string returned is whatever the
     * biometric service yields.
     */
    override suspend fun authenticate(): String = biometricService.authenticate(requireActivity())

    override val scope: CoroutineScope
        get() = lifecycleScope

    override fun onBiometricStarted() {
        // Both session hooks are no-ops without a sessionCallback.
        if (sessionCallback != null) {
            sessionCallback!!.onSessionStarted()
        }
    }

    override fun onBiometricStopped() {
        if (sessionCallback != null) {
            sessionCallback!!.onSessionEnded()
        }
    }

    override fun canTransact(): Boolean {
        return true
    }

    override fun setupEndIcon() {
        pinInput?.let {
            it.setEndIconDrawable(R.drawable.ic_fingerprint_id)
            it.setEndIconMode(TextInputLayout.END_ICON_CUSTOM)
            // A null tint list removes the tint, so the fingerprint drawable keeps its own
            // colours.
            it.setEndIconTintList(null)
            it.setEndIconOnClickListener(EndIconClickListener(this@PinEntryDialog))
        }
    }

    // Hands the entered PIN to the biometric service and returns it
    override suspend fun startAuthenticationUISetup(): String {
        // Throws IllegalStateException with this message when the field, its edit text or its text
        // is missing. An empty PIN still passes, and "" is returned and verified.
        checkNotNull(pinInput?.editText?.text) { "Pin must not be null" }
        return pinInput?.editText?.text.toString().also { pin ->
            biometricService.verifyPin(requireActivity(), pin)
        }
    }

    override fun showTooManyAttemptsAlert() {
        // Both fingerprint alerts send focus back to the PIN field through the lambda given to the
        // helper.
        dialogHelperLazy.get()
            .showAlert(
                context,
                getString(R.string.pkapp_fingerprintAlert1_title_tooManyAttemps),
                getString(R.string.pkapp_fingerprintAlert1_text_tooManyAttemps),
                getString(R.string.pkapp_fingerprintAlert1_button_okay),
                { focusPin() }
            )
    }

    override fun showFingerprintDisabledAlert() {
        dialogHelperLazy.get()
            .showAlert(
                context,
                getString(R.string.pkapp_fingerprintAlert2_title_fingerprintDisabledByAndroid),
                getString(R.string.pkapp_fingerprintAlert2_text_fingerprintDisabledByAndroid),
                getString(R.string.pkapp_fingerprintAlert2_button_okay),
                { focusPin() }
            )
    }

    override fun showToast(message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    override fun uncheckBiometric() {
        cbUseBiometric?.isChecked = false
    }

    override fun disableBiometricCheckbox() {
        cbUseBiometric?.isEnabled = false
    }

    /**
     * When enabled, the current text is passed to onPinEntered and true is returned. When
     * disabled, false is returned and nothing is submitted.
     */
    override fun allowsBackPress(): Boolean {
        if (pinEnabled) {
            pinInput?.editText?.text?.let {
                presenter.onPinEntered(it.toString())
            }
        }
        return pinEnabled
    }

    override fun resetSession() {
        super.resetSession()
        // Clears the typed PIN after the base class has reset its session state.
        pinInput?.editText?.text = null
    }

    override fun onCancelRequested() {
        // Only acts inside LaunchSwitcherActivity. In any other host this does nothing.
        if (activity is LaunchSwitcherActivity) {
            mayLaunchUrl()
            activity?.onBackPressed()
        }
    }

    companion object {

        @JvmStatic
        fun verifyPin(pinEntryDialog: PinEntryDialog) {
            // Does nothing if the field, its edit text or its text is missing. Otherwise the raw
            // text is submitted with the flag false.
            pinEntryDialog.pinInput?.let {
                it.editText?.let { editText ->
                    editText.text?.let { pinString ->
                        pinEntryDialog.presenter.submitPin(false, pinString.toString())
                    }
                }
            }
        }

        @JvmStatic
        fun onForgotPinClicked(pinEntryDialog: PinEntryDialog) {
            pinEntryDialog.presenter.onForgotPin()
        }

        @JvmStatic
        fun onPinFocused(pinEntryDialog: PinEntryDialog) {
            pinEntryDialog.presenter.onPinFocused()
        }

        @JvmStatic
        fun setBiometricEnabled(
            pinEntryDialog: PinEntryDialog,
            enabled: Boolean
        ) {
            // Goes straight to the biometric service, bypassing the presenter.
            pinEntryDialog.biometricService.setEnabled(enabled)
        }

        // Submits the PIN from the keyboard's done action once it passes validation
        @JvmStatic
        fun handleEditorAction(
            pinEntryDialog: PinEntryDialog,
            input: TextView,
            actionId: Int
        ): Boolean {
            // Any other action, such as IME_ACTION_NEXT, falls through to false, so the system
            // handles it as usual.
            if (EditorInfo.IME_ACTION_DONE == actionId) {
                val result: PinValidationResponse =
                    pinEntryDialog.pinValidator.validate(input.text.toString())
                // If validation returns INVALID or LENGTH_INVALID, the method returns false and
                // submits nothing. Every other state submits the text, and returning true marks
                // the action as consumed.
                if (result.state != PinValidationState.INVALID && result.state != PinValidationState.LENGTH_INVALID
                ) {
                    pinEntryDialog.presenter.submitPin(false, input.text.toString())
                    return true
                }
            }
            return false
        }
    }
}
