/*
 * Lets the user edit a security contact value and hands every edit and the submit action to an
 * injected presenter, which then drives the view through the contract callbacks. Once the base
 * layout is inflated, the presenter is attached and the submit button is wired. The presenter can
 * then set the text, toggle the submit button, show or clear the input error, show a confirmation
 * alert or finish the screen. The dialog helper's current dialog is dismissed when the fragment
 * detaches.
 */
package ch.melrivel.payment.ui.activities.settings.security.contact

import android.text.Editable
import android.widget.Button
import butterknife.BindView
import ch.melrivel.payment.R
import ch.melrivel.payment.ui.activities.base.contentloading.BaseContentLoaderFragment
import com.google.android.material.textfield.TextInputLayout
import javax.inject.Inject
import o.ContentLayout
import core.DialogHelper
import o.MvpContract
import o.SecurityContactContract
import o.SimpleTextWatcher
import o.ContactFragmentClickListener

@ContentLayout(R.layout.fragment_settings_security_contact)
class SettingsSecurityContactFragment : BaseContentLoaderFragment(), SecurityContactContract.SecurityContactView {

    @Inject
    lateinit var presenter: SecurityContactContract.SecurityContactPresenter

    @Inject
    lateinit var dialogHelper: DialogHelper

    @BindView(R.id.securityContactInput)
    lateinit var securityContactInput: TextInputLayout

    @BindView(R.id.securityContactComplete)
    lateinit var buttonSubmit: Button

    override fun getPresenter(): MvpContract.MvpPresenter {
        return presenter as MvpContract.MvpPresenter
    }

    /**
     * Sends the whole current text after each edit, so the presenter always gets the full string
     * rather than the single change.
     */
    private val textWatcher = object : SimpleTextWatcher() {
        override fun afterTextChanged(s: Editable) {
            presenter.onTextChanged(s.toString())
        }
    }

    /**
     * Attaches this fragment as the presenter's view and wires the submit button through
     * ContactFragmentClickListener, which is given the fragment itself.
     */
    override fun onBaseLayoutInflated() {
        presenter.attachView(this)
        this@SettingsSecurityContactFragment.buttonSubmit.setOnClickListener(ContactFragmentClickListener(this@SettingsSecurityContactFragment))
    }

    override fun setSubmitEnabled(enabled: Boolean) {
        buttonSubmit.isEnabled = enabled
    }

    /**
     * When true, the input shows the error resource string; when false, the error is cleared by
     * turning the layout's error state off rather than by setting an empty message.
     */
    override fun showInputError(error: Boolean) {
        if (error) {
            securityContactInput.error = getString(R.string.pkapp_personalien_input_alert3_1)
        } else {
            securityContactInput.isErrorEnabled = false
        }
    }

    /**
     * The text is set before the watcher is added, so this programmatic value is not sent to the
     * presenter as a user edit; if the layout holds no EditText, nothing happens.
     */
    override fun setInputText(text: String) {
        securityContactInput.editText?.let { editText ->
            editText.setText(text)
            editText.addTextChangedListener(textWatcher)
        }
    }

    override fun showConfirmation() {
        // A null unbinder makes this return at once without touching the bound views or showing
        // any dialog.
        if (unbinder == null) {
            return
        }
        // The submit button stays disabled while the alert is open and is enabled again only by
        // the alert's callback.
        buttonSubmit.isEnabled = false
        // The message is the confirmation resource text, then two <br> tags, then the text
        // currently in the input.
        val message = getString(R.string.pkapp_onetime_passwort_eingeben_bestaetigung_2) + "<br><br>" + securityContactInput.editText!!.text
        dialogHelper.showAlert(context,
                getString(R.string.pkapp_onetime_passwort_eingeben_bestaetigung_1),
                message,
                getString(R.string.pkapp_onetime_passwort_eingeben_bestaetigung_3)
        ) { buttonSubmit.isEnabled = true }
    }

    override fun finishScreen() {
        activity?.finish()
    }

    override fun onDetach() {
        // Locks on the helper itself while its current dialog is dismissed, and does this before
        // the superclass detach runs.
        synchronized(dialogHelper) { dialogHelper.dismissDialog(dialogHelper.currentDialog, null) }
        super.onDetach()
    }

    companion object {
        /**
         * Static entry point used by ContactFragmentClickListener, which receives this fragment
         * in initPresenter.
         */
        @JvmStatic
        fun submit(fragment: SettingsSecurityContactFragment) {
            fragment.presenter.submit()
        }
    }


}
