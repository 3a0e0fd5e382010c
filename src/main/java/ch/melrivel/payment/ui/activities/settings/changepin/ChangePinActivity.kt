/*
 * Screen for changing a PIN, acting as a passive view that forwards lifecycle events, every text
 * change in three PIN inputs and save clicks to an injected presenter. The presenter drives the
 * screen back through the view contract: toggling inputs and the save button, showing or clearing
 * field errors, writing field text, showing progress, hiding the keyboard and showing the success
 * dialog. The presenter must be injected before onCreate attaches this view, and the watchers are
 * added only after that.
 */
package ch.melrivel.payment.ui.activities.settings.changepin

import android.os.Bundle
import android.text.Editable
import android.widget.Button
import butterknife.BindView
import ch.melrivel.payment.R
import ch.melrivel.payment.ui.activities.navigation.NavigationBaseActivity
import com.google.android.material.textfield.TextInputLayout
import javax.inject.Inject
import common.ChangePinContract
import o.ContentLayout
import common.KeyboardHelper
import o.ChangePinClickListener as SavePinClickListener
import common.SecurityDialogHelper
import common.SimpleTextWatcher

@ContentLayout(R.layout.activity_pin_change_new)
open class ChangePinActivity : NavigationBaseActivity(), ChangePinContract.ChangePinView {

    @Inject
    lateinit var presenter: ChangePinContract.ChangePinPresenter
    @Inject
    lateinit var keyboardHelper: KeyboardHelper
    @BindView(R.id.changePinButton)
    lateinit var savePinButton: Button
    @BindView(R.id.oldPinInput)
    lateinit var oldPinInput: TextInputLayout
    @BindView(R.id.newPinInput)
    lateinit var newPinInput: TextInputLayout
    @BindView(R.id.confirmNewPinInput)
    lateinit var confirmNewPinInput: TextInputLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbarTitle(R.string.pkapp_PIN_aendern_01_1)

        // Attaching before registering listeners means any click or text event finds the presenter
        // already bound to this view; an uninjected presenter makes this lateinit access throw.
        presenter.attachView(this)
        savePinButton.setOnClickListener(SavePinClickListener(this))

        // editText is nullable on TextInputLayout; if a layout has none, no watcher is added and
        // that field's changes never reach the presenter.
        oldPinInput.editText?.addTextChangedListener(OldPinWatcher(this))
        newPinInput.editText?.addTextChangedListener(NewPinWatcher(this))
        confirmNewPinInput.editText?.addTextChangedListener(ConfirmPinWatcher(this))
    }

    override fun onResume() {
        super.onResume()
        // The presenter hears resume after the activity is resumed, and hears pause and destroy
        // before the activity processes them.
        presenter.onResume()
    }

    override fun onPause() {
        presenter.onPause()
        super.onPause()
    }

    override fun onDestroy() {
        presenter.onDestroy()
        super.onDestroy()
    }

    /**
     * Marked final because the class is open, so subclasses cannot replace how the view reaches
     * its security dialog helper or the other contract members below.
     */
    final override fun getSecurityDialogHelper(): SecurityDialogHelper {
        return super.getSecurityDialogHelper()
    }

    // NotificationBaseActivity's progress dialog, which the presenter's contract also names.
    final override fun showProgress() = super<NavigationBaseActivity>.showProgress()

    final override fun hideProgress() = super<NavigationBaseActivity>.hideProgress()

    final override fun setSaveButtonEnabled(enabled: Boolean) {
        savePinButton.isEnabled = enabled
    }

    final override fun focusSaveButton() {
        savePinButton.requestFocus()
    }

    final override fun disableOldPin() {
        oldPinInput.isEnabled = false
    }

    final override fun disableNewPin() {
        newPinInput.isEnabled = false
    }

    final override fun disableConfirmPin() {
        confirmNewPinInput.isEnabled = false
    }

    /**
     * Error text is set and then the error area enabled; the clear methods null the text and
     * disable the area so the field loses its error styling.
     */
    final override fun showOldPinError(error: String) {
        oldPinInput.error = error
        oldPinInput.isErrorEnabled = true
    }

    final override fun clearOldPinError() {
        oldPinInput.error = null
        oldPinInput.isErrorEnabled = false
    }

    final override fun showConfirmPinError(error: String) {
        confirmNewPinInput.error = error
        confirmNewPinInput.isErrorEnabled = true
    }

    final override fun showNewPinError(error: String) {
        newPinInput.error = error
        newPinInput.isErrorEnabled = true
    }

    final override fun clearConfirmPinError() {
        confirmNewPinInput.error = null
        confirmNewPinInput.isErrorEnabled = false
    }

    final override fun clearNewPinError() {
        newPinInput.error = null
        newPinInput.isErrorEnabled = false
    }

    /**
     * Writing text programmatically fires that field's watcher, so the presenter receives the new
     * value through its change callback as well.
     */
    final override fun setOldPin(pin: String) {
        oldPinInput.editText?.setText(pin)
    }

    /**
     * Unlike the other setters this accepts null.
     */
    final override fun setNewPin(pin: String?) {
        newPinInput.editText?.setText(pin)
    }

    final override fun setConfirmPin(pin: String) {
        confirmNewPinInput.editText?.setText(pin)
    }

    final override fun hideKeyboard() {
        KeyboardHelper.hideKeyboard(currentFocus)
    }

    /**
     * Confirming the dialog runs onBackPressed, leaving the screen after a successful change.
     */
    final override fun showSuccessDialog() {
        dialogHelperLazy.get().showDialog(
                this,
                getString(R.string.pkapp_PIN_aendern_06_1),
                getString(R.string.pkapp_PIN_aendern_06_2),
                getString(R.string.pkapp_PIN_aendern_06_3), { onBackPressed() })
    }

    final override fun onPinChangeSubmit() {
        presenter.onPinChangeSubmit()
    }

    /**
     * Sends the whole field text after each edit; the !! throws if afterTextChanged is ever handed
     * a null Editable.
     */
    internal class OldPinWatcher(private val activity: ChangePinActivity) : SimpleTextWatcher() {
        override fun afterTextChanged(editable: Editable?) {
            activity.presenter.onOldPinChanged(editable!!.toString())
        }
    }

    companion object {
        /**
         * JvmStatic exposes this as a static method for Java callers, as
         * ChangePinActivity.onSaveClicked(activity), routing a save click to the presenter.
         */
        @JvmStatic
        fun onSaveClicked(activity: ChangePinActivity) {
            activity.presenter.onSavePinClicked()
        }
    }

    internal class NewPinWatcher(private val activity: ChangePinActivity) : SimpleTextWatcher() {
        override fun afterTextChanged(editable: Editable?) {
            activity.presenter.onNewPinChanged(editable!!.toString())
        }
    }

    internal class ConfirmPinWatcher(private val activity: ChangePinActivity) : SimpleTextWatcher() {
        override fun afterTextChanged(editable: Editable?) {
            activity.presenter.onConfirmPinChanged(editable!!.toString())
        }
    }
}
