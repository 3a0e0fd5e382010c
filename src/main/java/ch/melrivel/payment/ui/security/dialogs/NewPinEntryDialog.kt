/*
 * Runs a full-screen dialog where a new PIN is typed twice and then submitted. Each text change in
 * either field runs the same pass: it re-validates the pair, shows at most one field error,
 * enables the verify button only for a valid pair, and moves focus once a field holds six
 * characters. Pressing verify needs an active network. It validates again, passes the first
 * field's PIN to the pin manager's extra callback and signals completion. Listeners are attached
 * in onViewCreated and removed in onDestroyView, so the bound views must exist between those
 * calls.
 */
package ch.melrivel.payment.ui.security.dialogs

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import butterknife.BindView
import ch.melrivel.payment.R
import com.google.android.material.textfield.TextInputLayout
import javax.inject.Inject
import common.PinEntryContract
import o.PinValidator
import o.SettingKey
import o.TrackedScreen

/**
 * Dialog in which the user defines and confirms a new PIN.
 */
class NewPinEntryDialog : FullScreenSecurityDialog(), TrackedScreen {

    @BindView(R.id.newPinInput)
    lateinit var newPinInput: TextInputLayout

    @BindView(R.id.newPinConfirmationInput)
    lateinit var newPinConfirmInput: TextInputLayout

    @BindView(R.id.verifyButton)
    lateinit var verifyButton: Button

    @Inject
    lateinit var pinValidator: PinValidator

    /**
     * Connectivity is checked before validation, so with no connection the no-connection handler
     * runs and nothing is submitted. Validation is run again at click time instead of relying on
     * the button state.
     */
    private val clickListener = View.OnClickListener {
        val networkInfo = connectivityHelper.getActiveNetworkInfo()
        if (networkInfo != null && (networkInfo.isConnected || networkInfo.isConnectedOrConnecting)) {
            val result = pinValidator.validate(newPinInput.editText!!.text.toString(), newPinConfirmInput.editText!!.text.toString())
            if(result.isValid()) {
                (pinManager as PinEntryContract.PinManager).extraCallbackWithResult(newPinInput.editText!!.text.toString())
                completionListener?.onComplete()
            } else {
                dialogHelperLazy.get().showDialog(activity, null, getString(R.string.pkapp_PIN_def_07_1), getString(R.string.pkapp_PIN_def_07_2), null)
            }
        } else {
            noConnectionHandler.handleNoConnection()
        }
    }

    /**
     * Only afterTextChanged acts. Errors and the button are refreshed first, then focus is moved.
     */
    private val pinWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }

        override fun afterTextChanged(ts: Editable) {
            updateButtonState()
            validatePins()
        }
    }

    /**
     * Handles text exactly as pinWatcher does. It is a separate instance so each field removes its
     * own listener.
     */
    private val confirmWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }

        override fun afterTextChanged(ts: Editable) {
            updateButtonState()
            validatePins()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_pin_verification, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        newPinInput.editText?.addTextChangedListener(pinWatcher)
        newPinConfirmInput.editText?.addTextChangedListener(confirmWatcher)
        // Cancel is turned off, and verify stays off until updateButtonState sees a valid pair.
        setCancelButtonEnabled(false)
        verifyButton.isEnabled = false
        verifyButton.setOnClickListener(clickListener)
        newPinInput.requestFocus()
    }

    override fun onDestroyView() {
        newPinInput.editText?.removeTextChangedListener(pinWatcher)
        newPinConfirmInput.editText?.removeTextChangedListener(confirmWatcher)
        super.onDestroyView()
    }

    // Shows the PIN definition confirmation only once and remembers that it was shown.
    override fun allowsBackPress() = if(!encryptedPreferencesManager.sharedPreferences.getBoolean(SettingKey.Keys.PIN_DEFINE_CONFIRMATION_SHOWN.key,
                    SettingKey.Keys.PIN_DEFINE_CONFIRMATION_SHOWN.defaultValue as Boolean)) {
        // The flag is written before the dialog appears, so every later back press returns false
        // even if the confirmation is never acknowledged.
        encryptedPreferencesManager.sharedPreferences.edit().putBoolean(SettingKey.Keys.PIN_DEFINE_CONFIRMATION_SHOWN.key, true).apply()
        dialogHelperLazy.get().showDialog(activity, getString(R.string.pkapp_commonPinDefineConfirmation_title),
                getString(R.string.pkapp_commonPinDefineConfirmation_text), getString(R.string.pkapp_commonPinDefineConfirmation_ok)) {
            // Acknowledging the confirmation completes this dialog and then starts a new token
            // session.
            completionListener?.onComplete()
            tokenService.newSession()
        }
        // True is returned only on the first back press, the one that showed the confirmation.
        true
    } else { false }

    override fun resetState() {
        super.resetState()
        // The views are touched only while the fragment is added. Clearing the text also fires
        // both watchers, which refresh errors and the button.
        if(isAdded) {
            newPinInput.editText?.setText("")
            newPinConfirmInput.editText?.setText("")
        }
    }

    private fun updateButtonState() {
        val result = pinValidator.validate(newPinInput.editText!!.text.toString(), newPinConfirmInput.editText!!.text.toString())

        // Earlier errors are cleared first so a message disappears once its cause is gone. The PIN
        // error takes priority: if both errors are set, only the first field shows one.
        newPinInput.isErrorEnabled = false
        newPinConfirmInput.isErrorEnabled = false

        if (result.isValid()) {
            verifyButton.isEnabled = true
            return
        }
        if (!result.pinError.isNullOrEmpty()) {
            newPinInput.error = result.pinError
            newPinInput.isErrorEnabled = true
        } else if (!result.confirmationError.isNullOrEmpty()) {
            newPinConfirmInput.error = result.confirmationError
            newPinConfirmInput.isErrorEnabled = true
        }
        verifyButton.isEnabled = false
    }

    // Moves the focus on once a field holds a complete PIN.
    private fun validatePins() {
        // Example: with the first field at 6 characters and the confirmation at 3, focus moves to
        // the confirmation. With both at 6, focus goes to verify. If neither field holds 6, focus
        // stays where it is.
        if (newPinInput.editText?.length() == 6 && newPinConfirmInput.editText?.length() == 6) {
            newPinInput.editText?.clearFocus()
            newPinConfirmInput.editText?.clearFocus()
            verifyButton.requestFocus()
        } else if (newPinInput.editText?.length() == 6 && newPinConfirmInput.editText?.length() != 6) {
            newPinInput.editText?.clearFocus()
            newPinConfirmInput.editText?.requestFocus()
        } else if (newPinConfirmInput.editText?.length() == 6 && newPinInput.editText?.length() != 6) {
            newPinConfirmInput.editText?.clearFocus()
            newPinInput.editText?.requestFocus()
        }
    }

    /**
     * Path reported for this screen by TrackedScreen.
     */
    override fun getScreenPath() = "/changePin"

    override fun isModal() = true
}
