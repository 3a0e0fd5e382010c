package common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import ch.melrivel.payment.R
import o.generateConfigDelta_densityDpi

/**
 * Sign-up step before the registration ends: it sums up what is done and goes on to finish it.
 */
class RegistrationSummaryFragment : generateConfigDelta_densityDpi() {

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
        showHeaderTexts(R.string.registration_title_summary, R.string.registration_description_summary)
    }

    override fun onNextClicked() {
        onResult(null)
    }
}
