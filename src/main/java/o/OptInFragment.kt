/*
 * Registration opt-in step with yes and no radio buttons. Either toggle calls setLoading(true),
 * and Next reads the radio group to decide between ending the registration and continuing with a
 * null result.
 */
package o

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import ch.bcv.melrivel.R
import ch.melrivel.payment.R as PaymentR
import o.FragmentOptInBinding as OptInBinding

/**
 * Opt-in step; choosing no finishes the registration instead of moving on.
 */
class OptInFragment : RegistrationStepFragment() {

    private var binding: OptInBinding? = null

    override fun binding(): ViewBinding = binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = OptInBinding.inflate(inflater, container)
        binding!!.yes.setOnCheckedChangeListener(OptInToggleListener(this))
        binding!!.no.setOnCheckedChangeListener(OptOutToggleListener(this))
        return binding!!.rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showHeaderTexts(R.string.registration_title_opt_in, R.string.registration_description_opt_in)
    }

    override fun onNextClicked() {
        // Only an explicit no finishes the registration. Both yes and a group with nothing checked
        // continue to the next step.
        if (binding!!.optInGroup.checkedRadioButtonId == PaymentR.id.no) {
            requestFinish()
        } else {
            onResult(null)
        }
    }

    companion object {
        @JvmStatic
        fun onOptInChecked(fragment: OptInFragment) = fragment.setLoading(true)

        @JvmStatic
        fun onOptOutChecked(fragment: OptInFragment) = fragment.setLoading(true)
    }
}
