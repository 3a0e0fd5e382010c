/*
 * Collects an e-banking contract number and password and submits them to the registration
 * presenter. After each edit, two text watchers recompute whether submitting is possible. The
 * password field's editor action goes to a next-action listener. onNextClicked forwards both texts
 * to the presenter obtained at attach. When credentials are rejected, execute dismisses the
 * loading dialog and shows an error on the contract-number field.
 */
package ch.melrivel.payment.sc.ui.fragments.registration

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.viewbinding.ViewBinding
import ch.melrivel.payment.R
import com.google.android.material.textfield.TextInputLayout
import common.EBankingLoginView
import common.RegistrationConfiguration
import javax.inject.Inject
import o.EbankingBinding as EBankingLoginBinding
import o.NextEditorActionListener as PasswordEditorActionListener
import o.RegistrationController as EBankingPresenter
import o.RegistrationStepFragment

class EBankingFragment : RegistrationStepFragment(), EBankingLoginView {

    private var binding: EBankingLoginBinding? = null

    override fun binding(): ViewBinding = binding!!

    /**
     * These references point into the current binding and are reassigned each time the view is
     * recreated.
     */
    private lateinit var userInputLayout: TextInputLayout
    private lateinit var userField: EditText
    private lateinit var passwordField: EditText

    private lateinit var loginPresenter: EBankingPresenter

    @Inject
    lateinit var registrationConfiguration: RegistrationConfiguration

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = EBankingLoginBinding.inflate(inflater, container).also {
            userField = it.contractNumber
            userInputLayout = it.contractNumberLayout
            passwordField = it.password
        }

        userField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Both watchers call the same check, so the result depends on both fields together
            // rather than on whichever one changed.
            override fun afterTextChanged(s: Editable?) = updateSubmitState()
        })

        passwordField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) = updateSubmitState()
        })

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showHeaderTexts(
            R.string.registration_title_ebanking_login,
            R.string.registration_description_ebanking_login,
        )

        passwordField.setOnEditorActionListener(
            PasswordEditorActionListener(this),
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The step's presenter must be the e-banking presenter; the cast fails otherwise.
        loginPresenter = presenterAs()
    }

    override fun onNextClicked() {
        // Before the request is sent, the submit state is set to the same value updateSubmitState
        // uses for incomplete input.
        setLoading(false)
        saveSession()

        loginPresenter.register(
            userField.text.toString(),
            passwordField.text.toString(),
        )
    }

    private fun updateSubmitState() {
        // Example: a filled contract number with an empty password gives false, and two filled
        // fields give true. Whitespace counts as text, because only emptiness is checked.
        val enableSubmit = !TextUtils.isEmpty(userField.text) && !TextUtils.isEmpty(passwordField.text)
        setLoading(enableSubmit)
    }

    // Called when the entered credentials were rejected
    override fun execute() {
        dismissLoadingDialog()
        setLoading(false)
        // The error always goes on the contract-number layout, even though either field could be
        // at fault. The typed texts are left as they were.
        userInputLayout.error = getString(R.string.registration_error_invalid_credentials)
    }
}
