package o

import android.view.KeyEvent
import android.widget.TextView

/**
 * The keyboard's Next/Done or Enter on a step's input acts as the step's Next button
 * (RegistrationStepFragment.onEditorAction), only while that button is enabled.
 */
class NextEditorActionListener(private val fragment: RegistrationStepFragment) : TextView.OnEditorActionListener {
    override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean =
        RegistrationStepFragment.onEditorAction(fragment, actionId, event)
}
