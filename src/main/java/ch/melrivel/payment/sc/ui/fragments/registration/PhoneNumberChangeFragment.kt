/*
 * Shows the support hotline step for a phone number carried in from arguments or saved state, and
 * lets the user submit that number again. onViewCreated restores the number, sets the header texts
 * and wires the call button to dialHelper. It shows the hotline hint only when the configuration
 * enables it. onNextClicked sends the normalized number to RegistrationService. The
 * PhoneNumberCallback methods then either forward the number through onResult or reset the loading
 * state.
 */
package ch.melrivel.payment.sc.ui.fragments.registration

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import ch.melrivel.payment.R
import javax.inject.Inject
import o.PhoneNumberLauncher as Completion
import common.PhoneNumberCallback
import app.PhoneNumberChangeBinding
import common.RegistrationConfiguration
import o.RegistrationService
import o.RegistrationStepFragment

class PhoneNumberChangeFragment :
    RegistrationStepFragment(),
    PhoneNumberCallback {

    @Inject
    lateinit var dialHelper: Completion

    @Inject
    lateinit var registrationConfiguration: RegistrationConfiguration

    private var changeBinding: PhoneNumberChangeBinding? = null
    private var phoneNumber: String? = null

    override fun binding(): ViewBinding = changeBinding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        changeBinding = PhoneNumberChangeBinding.inflate(inflater, container)
        return changeBinding!!.rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        changeBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Saved state takes precedence over arguments, so a recreated fragment keeps the number
        // written in onSaveInstanceState. The key matches the one PhoneEntryFragment puts in its
        // result.
        phoneNumber = (savedInstanceState ?: arguments)?.getString(PRM_PHONE_NUMBER)
        showHeaderTexts(
            R.string.registration_title_support_hotline,
            R.string.registration_description_support_hotline,
        )
        changeBinding!!.callSupport.setOnClickListener { dialHelper.execute() }
        changeBinding!!.hotlineHint.visibility =
            if (registrationConfiguration.isHotlineHintVisible) View.VISIBLE else View.GONE
    }

    override fun onNextClicked() {
        setLoading(false)
        startNewSession()
        // Throws if neither arguments nor saved state held a number. Normalization is the same as
        // in PhoneEntryFragment, so " 079 123 " becomes "079123".
        val trimmed = phoneNumber!!.trim { it <= ' ' }
        val withoutSpaces = trimmed.replace("\\s+".toRegex(), "")
        presenterAs<RegistrationService>().submitPhoneNumber(withoutSpaces)
    }

    override fun onProceed() {
        val bundle = Bundle()
        // Forwards the stored number as received, without normalization, and it may be null.
        bundle.putString(PRM_PHONE_NUMBER, phoneNumber)
        onResult(bundle)
    }

    override fun onClosed() {
        resetLoading()
        setLoading(false)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(PRM_PHONE_NUMBER, phoneNumber)
    }

    companion object {
        private const val PRM_PHONE_NUMBER = "PhoneNumber"
    }
}
