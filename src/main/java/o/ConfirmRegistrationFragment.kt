/*
 * First registration step, asking whether the user is a new client. Checking yes or no stores
 * SIGN_UP or SIGN_IN on the container and calls setLoading(true). Next then continues with a null
 * result.
 */
package o

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.FragmentNewUserBinding
import ch.bcv.melrivel.R
import ch.melrivel.payment.R as PaymentR
import ch.melrivel.payment.sc.business.helpers.RegistrationType

class ConfirmRegistrationFragment : RegistrationStepFragment() {

    private var binding: FragmentNewUserBinding? = null

    override fun binding(): ViewBinding = binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentNewUserBinding.inflate(inflater, container)
        // Both listeners share the same logic: the id of the checked button decides the type, not
        // the listener. So yes gives SIGN_UP and any other button gives SIGN_IN.
        binding!!.yes.setOnCheckedChangeListener { button, z ->
            if (z) {
                // The qualified this is needed because onCreateView's container parameter shadows
                // the fragment's container. When the fragment's container is null, no type is set,
                // but setLoading still runs.
                this@ConfirmRegistrationFragment.container?.let {
                    when (button.id) {
                        PaymentR.id.yes -> it.setRegistrationType(RegistrationType.SIGN_UP)
                        else -> it.setRegistrationType(RegistrationType.SIGN_IN)
                    }
                }
                setLoading(true)
            }
        }
        binding!!.no.setOnCheckedChangeListener {button, z ->
            if (z) {
                this@ConfirmRegistrationFragment.container?.let {
                    when (button.id) {
                        PaymentR.id.yes -> it.setRegistrationType(RegistrationType.SIGN_UP)
                        else -> it.setRegistrationType(RegistrationType.SIGN_IN)
                    }
                }
                setLoading(true)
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
        showHeaderTexts(R.string.registration_title_new_client, R.string.registration_description_new_client)
        // The step's back button is hidden here: back from the first step leaves the registration.
        requestPostMessageChannelWithExtras().btnSecondary.visibility = View.GONE
    }

    override fun onNextClicked() {
        // Next passes no arguments, because the registration type was already stored on the
        // container when a button was checked.
        onResult(null)
    }
}
