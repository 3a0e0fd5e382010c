/*
 * Registration step for the SMS code, with a link to resend the SMS to the phone number passed in
 * the arguments. While a resend runs, the presenter is attached to a private listener instead of
 * the fragment. Any callback on that listener ends the resend and attaches the fragment again. The
 * phone number and the resend flag survive recreation through the saved state, and
 * attachToPresenter uses the flag to pick which view to attach.
 */
package o

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import ch.bcv.melrivel.R
import com.google.android.material.textfield.TextInputLayout
import common.RegistrationView

/**
 * Step for entering the SMS code; Next is enabled only when the code, without its spaces, has
 * expectedLength characters.
 */
class SmsCodeFragment : RegistrationStepFragment(), SmsCodeView {

    private var binding: SmsEntryBinding? = null
    private lateinit var codeInput: EditText
    private lateinit var codeView: TextView
    private lateinit var resendView: TextView
    private var expectedLength: Int = 0
    private var phoneNumber: String? = null
    /**
     * True from the resend click until the listener receives any presenter callback. It is saved
     * and restored with the instance state.
     */
    var resending = false
    private lateinit var errorLayout: TextInputLayout

    // while an SMS is being resent, every result of the presenter ends the resend state
    private val listener = object : RegistrationView {
        override fun onStepCompleted() {
            onResendFinished()
        }

        override fun onError(newMessage: Int) {
            onResendFinished()
        }

        override fun onTechnicalError() {
            onResendFinished()
        }

        override fun onNetworkError() {
            onResendFinished()
        }

        override fun onErrorDialog(relationList: Int) {
            onResendFinished()
        }

        override fun onRegistrationTimeout() {
            onResendFinished()
        }

        override fun onBlocked() {
            onResendFinished()
        }

        override fun onMaintenance() {
            onResendFinished()
        }

        // Runs for every callback, so success and each kind of error end the resend the same way.
        // The link is enabled again, the dialog is closed, and the fragment itself is attached so
        // later results reach it.
        private fun onResendFinished() {
            resending = false
            resendView.isEnabled = true
            this@SmsCodeFragment.dismissLoadingDialog()
            this@SmsCodeFragment.presenter.attachView(this@SmsCodeFragment)
        }
    }

    override fun binding(): ViewBinding = binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SmsEntryBinding.inflate(inflater, container)
        codeView = binding!!.phoneNumber
        codeInput = binding!!.smsCode as EditText
        errorLayout = binding!!.smsCodeLayout
        resendView = binding!!.noSmsReceived
        resendView.setOnClickListener { onResendClicked(this) }
        codeInput.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Checks on every change, so the state matches the current text, deletions
                // included.
                onCodeChanged(this@SmsCodeFragment)
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable) {}
        })
        // requires an attached fragment
        resources
        // Five characters are expected; spaces typed by the user do not count toward it.
        expectedLength = 5
        return binding!!.rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (savedInstanceState != null) {
            // After recreation both values come from the saved state; the arguments are read only
            // on first creation.
            phoneNumber = savedInstanceState.getString(ARG_KEY_NUMBER)
            resending = savedInstanceState.getBoolean(RESENDING_KEY)
        } else {
            phoneNumber = arguments?.getString(ARG_KEY_NUMBER)
        }
        codeInput.setOnEditorActionListener(NextEditorActionListener(this))
        showHeaderTexts(R.string.registration_title_sms_code, R.string.registration_description_sms_code)
        // Throws if the fragment is not attached to an activity.
        requireActivity()
        resendView.text = TextLinkHelper.underline(getString(R.string.registration_link_sms_resend))
        codeView.text = phoneNumber
    }

    override fun attachToPresenter() {
        // After a restore during a resend, the listener, not the fragment, receives the pending
        // result.
        if (resending) presenterAs<RegistrationService>().attachView(listener)
        else presenterAs<RegistrationService>().attachView(this)
    }

    override fun onNextClicked() {
        setLoading(false)
        // The loading stays until a presenter callback; onInvalidSmsCode dismisses it on a wrong
        // code.
        showLoading()
        presenterAs<RegistrationService>().verifySmsCode(code())
    }

    // All whitespace is removed, so "12 345" is checked and sent as "12345".
    private fun code() = codeInput.text.toString().trim { it <= ' ' }.replace("\\s+".toRegex(), "")

    override fun onInvalidSmsCode() {
        setLoading(false)
        dismissLoadingDialog()
        // The error stays until the next edit, when onCodeChanged clears it.
        errorLayout.error = getString(R.string.registration_error_sms_input_wrong)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(ARG_KEY_NUMBER, phoneNumber)
        outState.putBoolean(RESENDING_KEY, resending)
    }

    companion object {
        private const val ARG_KEY_NUMBER = "PhoneNumber"
        private const val RESENDING_KEY = "resendingSms"

        @JvmStatic
        fun onCodeChanged(fragment: SmsCodeFragment) {
            fragment.errorLayout.error = null
            // Example: "12 345" becomes "12345", which has length 5 and passes true; "1234" passes
            // false.
            fragment.setLoading(fragment.code().length == fragment.expectedLength)
        }

        @JvmStatic
        fun onResendClicked(fragment: SmsCodeFragment) {
            fragment.showLoading()
            // The link is disabled so that a second resend can't start before the first one ends.
            fragment.resendView.isEnabled = false
            fragment.resending = true
            // The listener is attached before resendSms, so the result lands on the listener and
            // not on the fragment.
            fragment.presenterAs<RegistrationService>().attachView(fragment.listener)
            // Throws if no phone number came from the arguments or the saved state. Whitespace is
            // removed, so "012 345 67" is sent as "01234567".
            val number = fragment.phoneNumber!!.trim { it <= ' ' }.replace("\\s+".toRegex(), "")
            fragment.presenterAs<RegistrationService>().resendSms(number)
        }
    }
}
