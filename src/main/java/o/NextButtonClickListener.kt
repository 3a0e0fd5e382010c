package o

import android.view.View
import o.generateConfigDelta_densityDpi as RegistrationStepFragment

/**
 * Forwards Next button clicks to the step fragment.
 */
class NextButtonClickListener(private val fragment: RegistrationStepFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        RegistrationStepFragment.onMessageChannelReady(fragment)
    }
}
