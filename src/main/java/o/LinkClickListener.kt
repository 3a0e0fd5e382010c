package o

import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import app.FingerprintCheckboxController

/**
 * Forwards field clicks to the fingerprint controller with the fragment and input.
 */
class LinkClickListener(
    private val binder: FingerprintCheckboxController,
    private val fragment: Fragment,
    private val input: EditText
) : View.OnClickListener {
    override fun onClick(view: View) {
        binder.onFingerprintToggled(fragment, input)
    }
}
