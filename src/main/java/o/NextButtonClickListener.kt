/*
 * Click listener that forwards the primary button click to
 * RegistrationStepFragment.onPrimaryButtonClick for its fragment.
 */
package o

import android.view.View
import o.RegistrationStepFragment

class NextButtonClickListener(private val fragment: RegistrationStepFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        RegistrationStepFragment.onPrimaryButtonClick(fragment)
    }
}
