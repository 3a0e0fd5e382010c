package o

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import ch.bcv.melrivel.R
import ch.melrivel.payment.R as PaymentR
import ch.melrivel.payment.sc.business.helpers.RegistrationType

/**
 * Asks whether the user is a new client and reports SIGN_UP or SIGN_IN to the registration type
 * listener.
 */
class ConfirmRegistrationFragment : RegistrationStepFragment() {

    private var binding: ConfirmRegistrationBinding? = null

    override fun viewBinding(): ViewBinding = binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ConfirmRegistrationBinding.inflate(inflater, container)
        binding!!.yesButton.setOnCheckedChangeListener { button, z ->
            if (z) {
                registrationTypeListener()?.let {
                    when (button.id) {
                        // Only the button with id yes yields SIGN_UP; any other id yields SIGN_IN.
                        PaymentR.id.yes -> it.onRegistrationTypeSelected(RegistrationType.SIGN_UP)
                        else -> it.onRegistrationTypeSelected(RegistrationType.SIGN_IN)
                    }
                }
                // Next is enabled even when no registration type listener is present.
                setNextEnabled(true)
            }
        }
        binding!!.noButton.setOnCheckedChangeListener {button, z ->
            if (z) {
                registrationTypeListener()?.let {
                    when (button.id) {
                        PaymentR.id.yes -> it.onRegistrationTypeSelected(RegistrationType.SIGN_UP)
                        else -> it.onRegistrationTypeSelected(RegistrationType.SIGN_IN)
                    }
                }
                setNextEnabled(true)
            }
        }

        return binding!!.rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHeader(R.string.registration_title_new_client, R.string.registration_description_new_client)
        // The step's button bar is hidden here.
        requireStepBinding().buttonBar.visibility = View.GONE
    }

    override fun onNextClicked() {
        goToNextStep(null)
    }
}
