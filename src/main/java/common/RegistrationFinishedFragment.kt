package common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import ch.melrivel.payment.R
import o.generateConfigDelta_densityDpi

/**
 * Sign-up step once the registration is done (the back button does not leave it, see RegistrationNavigator.signInExtras).
 */
class RegistrationFinishedFragment : generateConfigDelta_densityDpi() {

    private var binding: RegistrationHeaderBinding? = null

    override fun binding(): ViewBinding = binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_registration_step, container, false)
        binding = RegistrationHeaderBinding.bind(view)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showHeaderTexts(R.string.registration_title_finished, R.string.registration_description_finished)
    }

    override fun onNextClicked() {
        onResult(null)
    }
}
