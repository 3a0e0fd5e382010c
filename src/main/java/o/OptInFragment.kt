package o

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import ch.bcv.melrivel.R
import ch.melrivel.payment.R as PaymentR

/**
 * Opt-in step; choosing no finishes registration with RESULT_FIRST_USER instead of moving on.
 */
class OptInFragment : RegistrationStepFragment() {

    private var binding: OptInBinding? = null

    override fun viewBinding(): ViewBinding = binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = OptInBinding.inflate(inflater, container)
        binding!!.optInButton.setOnCheckedChangeListener(OptInToggleListener(this))
        binding!!.optOutButton.setOnCheckedChangeListener(OptOutToggleListener(this))
        return binding!!.rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHeader(R.string.registration_title_opt_in, R.string.registration_description_opt_in)
    }

    override fun onNextClicked() {
        // Any other selection, including none, goes to the next step.
        if (binding!!.optionsGroup.checkedRadioButtonId == PaymentR.id.no) {
            finishWithResult(Activity.RESULT_FIRST_USER)
        } else {
            goToNextStep(null)
        }
    }

    companion object {
        @JvmStatic
        fun onOptInChecked(fragment: OptInFragment) = fragment.setNextEnabled(true)

        @JvmStatic
        fun onOptOutChecked(fragment: OptInFragment) = fragment.setNextEnabled(true)
    }
}
