package o

import android.view.KeyEvent
import android.widget.TextView

/**
 * The keyboard's Next/Done or Enter on a step's input acts as the step's Next button
 * (generateConfigDelta_densityDpi.onMessageChannelReady), only while that button is enabled.
 */
class NextEditorActionListener(private val fragment: generateConfigDelta_densityDpi) : TextView.OnEditorActionListener {
    override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean =
        generateConfigDelta_densityDpi.onMessageChannelReady(fragment, actionId, event)
}
