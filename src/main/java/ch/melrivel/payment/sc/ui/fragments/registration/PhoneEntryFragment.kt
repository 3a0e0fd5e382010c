/*
 * Collects a phone number during registration and decides how to continue. Each text change runs
 * refreshNextButton. It clears the error, relabels the primary button for a demo-mode code,
 * reformats a valid number and calls setLoading with whether the number starts with a configured
 * prefix. onNextClicked serves both the primary button and the keyboard action. In SIGN_UP it
 * either opens the demo-mode activity or sends the normalized number to RegistrationService; in
 * every other case it hands the raw text on through onResult. The PhoneNumberCallback methods
 * onProceed and onClosed then either forward the number or show a wrong-number error.
 */
package ch.melrivel.payment.sc.ui.fragments.registration

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import ch.melrivel.payment.R
import ch.melrivel.payment.sc.business.helpers.RegistrationType
import ch.melrivel.payment.sc.ui.activities.demo.WhitelabelDemoModeActivity
import com.google.android.material.textfield.TextInputLayout
import javax.inject.Inject
import app.FragmentPhoneEntryBinding as PhoneEntryBinding
import o.RegistrationService
import o.formatPhoneNumber
import o.RegistrationStepFragment
import common.DemoModeHelper
import common.PhoneNumberCallback
import common.DataValidation as PhoneNumberValidator
import common.RegistrationConfiguration

class PhoneEntryFragment :
    RegistrationStepFragment(),
    PhoneNumberCallback {

    @Inject
    lateinit var dataValidation: PhoneNumberValidator

    @Inject
    lateinit var registrationConfiguration: RegistrationConfiguration

    @Inject
    lateinit var whitelabelDemoModeHelper: DemoModeHelper

    /**
     * Non-null only between onCreateView and onDestroyView, so binding() and the !! reads fail
     * outside that window.
     */
    private var phoneEntryBinding: PhoneEntryBinding? = null
    private lateinit var phoneNumberLayout: TextInputLayout
    private lateinit var phoneNumberInput: EditText
    private lateinit var termsText: TextView

    override fun binding(): ViewBinding = phoneEntryBinding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        phoneEntryBinding = PhoneEntryBinding.inflate(inflater, container)
        phoneNumberInput = phoneEntryBinding!!.phoneNumber
        phoneNumberLayout = phoneEntryBinding!!.phoneNumberLayout
        termsText = phoneEntryBinding!!.termsAndConditions
        // Every edit re-runs the check, including the reformatting setText that refreshNextButton
        // performs.
        phoneNumberInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                refreshNextButton()
            }
        })

        return phoneEntryBinding!!.rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        phoneEntryBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showHeaderTexts(
            R.string.registration_title_phone_number,
            R.string.registration_description_phone_number,
        )
        linkHelper.setTextWithLink(
            termsText,
            R.string.registration_link_terms_and_conditions_and_data_protection,
        )
        linkHelper.linkify(termsText)

        val imeNextBtn = 6
        // Returning true consumes the action so the default editor handling does not also run; any
        // other actionId is left to the default handling.
        phoneNumberInput.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == imeNextBtn) {
                onNextClicked()
                return@setOnEditorActionListener true
            }
            false
        }
    }

    override fun onNextClicked() {
        // A null container gives a null type, which falls to the else branch like any type other
        // than SIGN_UP.
        when (container?.getRegistrationType()) {
            RegistrationType.SIGN_UP -> {
                val inputText = phoneNumberInput.text.toString()
                // A demo-mode code skips submission entirely and only opens
                // WhitelabelDemoModeActivity.
                if (whitelabelDemoModeHelper.isWhitelabelDemoModeCode(inputText)) {
                    val intent = Intent(requireContext(), WhitelabelDemoModeActivity::class.java)
                    startActivity(intent)
                } else {
                    setLoading(false)
                    startNewSession()
                    val phoneText = phoneNumberInput.text.toString()
                    // Trims characters up to and including space from both ends, then removes
                    // inner whitespace, so " 079 123 45 67 " becomes "0791234567".
                    val trimmed = phoneText.trim { it <= ' ' }
                    val phoneNumber = trimmed.replace("\\s+".toRegex(), "")
                    presenterAs<RegistrationService>().submitPhoneNumber(phoneNumber)
                }
            }
            else -> proceedWithPhoneNumber()
        }
    }

    override fun onProceed() {
        proceedWithPhoneNumber()
    }

    override fun onClosed() {
        resetLoading()
        setLoading(false)
        // The error stays until the next edit, when refreshNextButton clears it.
        phoneNumberLayout.error = getString(R.string.registration_error_phone_number_wrong)
    }

    private fun refreshNextButton() {
        phoneNumberLayout.error = null
        val inputText = phoneNumberInput.text.toString()
        if (whitelabelDemoModeHelper.isWhitelabelDemoModeCode(inputText)) {
            requestPostMessageChannelWithExtras().btnPrimary.text = getString(R.string.demo_mode_button_next)
            setLoading(true)
        } else {
            requestPostMessageChannelWithExtras().btnPrimary.text = getString(R.string.registration_button_next)
            if (PhoneNumberValidator.isValid(phoneNumberInput.text.toString())) {
                val formatted = phoneNumberInput.text.toString().formatPhoneNumber()
                // setText fires afterTextChanged and re-enters this method, so the text is
                // replaced only when formatting changes it. The cursor is moved to the end because
                // setText resets the selection.
                if (formatted != phoneNumberInput.text.toString()) {
                    phoneNumberInput.setText(formatted)
                    phoneNumberInput.setSelection(formatted.length)
                }
                // Only numbers with one of the configured prefixes may proceed
                setLoading(
                    registrationConfiguration.phoneNumberPrefixes.any {
                        // Checks the text after any reformatting above, so the prefixes are
                        // matched against the formatted form.
                        phoneNumberInput.text.toString().startsWith(it)
                    },
                )
            } else {
                setLoading(false)
            }
        }
    }

    private fun proceedWithPhoneNumber() {
        val bundle = Bundle()
        // Passes the text as typed, without the trimming and whitespace removal done on the
        // SIGN_UP submit path.
        bundle.putString(PRM_PHONE_NUMBER, phoneNumberInput.text.toString())
        onResult(bundle)
    }

    companion object {
        private const val PRM_PHONE_NUMBER = "PhoneNumber"
    }
}
