package o

import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment

/**
 * Forwards field clicks to the binder's outer object with the fragment and input.
 */
class LinkClickListener(
    private val binder: FieldClickBinder,
    private val fragment: Fragment,
    private val input: EditText
) : View.OnClickListener {
    override fun onClick(view: View) {
        binder.`this$0`.onFieldClicked(fragment, input)
    }
}
