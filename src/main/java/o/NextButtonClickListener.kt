package o

import android.view.View

/**
 * Forwards Next button clicks to the step fragment.
 */
class NextButtonClickListener(private val fragment: RegistrationStepFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        RegistrationStepFragment.onNextButtonClicked(fragment)
    }
}
