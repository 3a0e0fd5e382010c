/*
 * Collects a contract number for the Kobil e-banking registration step and hands it to the step's
 * presenter. onCreateView inflates the binding and adds a watcher that reruns the regex check
 * after every edit, and onViewCreated installs the input filters. onAttach runs before both and
 * casts the presenter to the submitter that onNextClicked uses. The presenter reports back through
 * onReportRequested, which puts an error on the input layout.
 */
package ch.melrivel.payment.sc.ui.fragments.registration

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.viewbinding.ViewBinding
import ch.melrivel.payment.R
import com.google.android.material.textfield.TextInputLayout
import javax.inject.Inject
import common.CharFilter
import common.ContractNumberSubmitter
import common.KobilEBankingView
import common.RegistrationConfiguration
import o.FragmentKobilEbankingBinding as KobilEBankingBinding
import o.RegistrationStepFragment

class KobilEBankingFragment : RegistrationStepFragment(), KobilEBankingView {
    @JvmField
    @Inject
    var registrationConfiguration: RegistrationConfiguration? = null
    private var _binding: KobilEBankingBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; outside that window the !! throws
     * NullPointerException.
     */
    override fun binding(): ViewBinding = _binding!!
    private lateinit var contractNumberLayout: TextInputLayout
    private lateinit var contractNumberInput: EditText

    // Optional "EB" prefix followed by eight digits
    private val contractNumberRegex = Regex("(EB)?\\d{8}")
    /**
     * Set in onAttach from the step's presenter; a presenter that is not a ContractNumberSubmitter throws
     * ClassCastException there.
     */
    private lateinit var contractNumberSubmitter: ContractNumberSubmitter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = KobilEBankingBinding.inflate(inflater, container)
        _binding = b
        contractNumberInput = b.contractNumber
        contractNumberLayout = b.contractNumberLayout
        // The watcher calls validateContractNumber after every change, so the match result always
        // follows the current text.
        contractNumberInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) = Unit
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) = Unit
            override fun afterTextChanged(p0: Editable?) = validateContractNumber()
        })
        return b.rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showHeaderTexts(R.string.registration_title_kobil_login, R.string.registration_description_kobil_login)
        // Filters run in array order. AllCaps comes first and turns a typed 'e' or 'b' into 'E' or
        // 'B', so the char filter keeps them. The length cap of 10 equals the longest possible
        // match, 'EB' plus eight digits.
        contractNumberInput.filters = arrayOf<InputFilter>(
            InputFilter.AllCaps(),
            ContractNumberCharFilter(),
            InputFilter.LengthFilter(10)
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        contractNumberSubmitter = presenter as ContractNumberSubmitter
    }

    private fun validateContractNumber() {
        // matches needs the whole text to fit the pattern: '12345678' and 'EB12345678' give true,
        // while 'E1234567' or an empty field give false. Null text also gives false, and the
        // Boolean goes straight to setLoading.
        setLoading(contractNumberInput.text?.matches(contractNumberRegex) ?: false)
    }

    override fun onNextClicked() {
        // The loading state is cleared before the raw text goes to the submitter; the text is not
        // checked again here.
        setLoading(false)
        resetLoading()
        contractNumberSubmitter.submitContractNumber(contractNumberInput.text.toString())
    }

    override fun onReportRequested() {
        resetLoading()
        setLoading(false)
        // The error goes on the TextInputLayout, not the EditText, so it shows with the field's
        // layout.
        contractNumberLayout.error =
            getString(R.string.registration_error_kobil_invalid_contractnumber)
    }

    private class ContractNumberCharFilter : CharFilter() {
        override fun isAllowed(c: Char): Boolean {
            // Each character is checked on its own, so position is not enforced: 'B1E' passes the
            // filter and is left for the regex to reject.
            return c == 'E' || c == 'B' || c in '0'..'9'
        }
    }
}
