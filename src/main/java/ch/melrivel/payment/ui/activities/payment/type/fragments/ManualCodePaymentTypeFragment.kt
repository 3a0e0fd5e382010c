/*
 * Drives the manual code payment-type screen, where the user types a code and the presenter judges
 * it. Every edit is forwarded to the presenter, which answers through enablePaymentContinuation or
 * showInvalidCode to set the error text and whether the confirm button is enabled. Tapping confirm
 * calls onCodeConfirmed, and the presenter also resets the field and moves focus.
 */
package ch.melrivel.payment.ui.activities.payment.type.fragments

import android.os.Bundle
import android.text.Editable
import android.view.View
import android.widget.Button
import butterknife.BindView
import ch.melrivel.payment.R
import com.google.android.material.textfield.TextInputLayout
import javax.inject.Inject
import o.ContentLayout
import common.ManualCodeContract.ManualCodePresenter
import common.ManualCodeContract.ManualCodeView
import o.BaseContract
import common.SimpleTextWatcher as TextChangeListener

@ContentLayout(layout = R.layout.fragment_paymenttypepage_manualcode)
class ManualCodePaymentTypeFragment : PaymentTypeFragment<ManualCodeView>(), ManualCodeView{
    private var isInternetAvailable = false

    @Inject
    lateinit var presenter: ManualCodePresenter
    override val screenPath: String get() {
        return "/paymentType/manualCode"
    }

    override fun isInternetAvailable(): Boolean {
        return isInternetAvailable
    }

    override fun basePresenter(): BaseContract.BasePresenter<ManualCodeView> {
        return presenter
    }

    @BindView(R.id.codeButton)
    lateinit var codeButton: Button

    @BindView(R.id.codeInput)
    lateinit var codeInputField: TextInputLayout

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // editText is nullable, so no listener is added when the layout holds no EditText.
        codeInputField.editText?.addTextChangedListener(object : TextChangeListener(){
            override fun afterTextChanged(s: Editable?) {
                presenter.onTextChanged(s.toString())
            }
        });
        codeButton.setOnClickListener { presenter.onCodeConfirmed() }
    }

    override fun resetView() {
        // Setting the text fires the watcher, so the presenter receives onTextChanged with an
        // empty string.
        codeInputField.editText?.setText("");
    }

    /**
     * Only applied while resumed; a non-null message shows the error and disables the button,
     * while null clears the error and enables it.
     */
    override fun showInvalidCode(message: String?) {
        if(isResumed){
            codeInputField.isErrorEnabled = (message != null)
            codeInputField.error = message
            codeButton.isEnabled = message == null
        }
    }

    override fun enablePaymentContinuation(isEnabled : Boolean) {
        codeButton.isEnabled = isEnabled
    }

    /**
     * Clears the error without touching the button state, unlike showInvalidCode(null).
     */
    override fun hideInvalidCode() {
        codeInputField.error = null
        codeInputField.isErrorEnabled = false
    }

    override fun focusInputField() {
        codeInputField.editText?.requestFocus()
    }

    override fun removeFocus() {
        codeInputField.clearFocus()
    }
}
