package o

import android.widget.CompoundButton

/**
 * Forwards opt-out button changes; the checked state is ignored.
 */
class OptOutToggleListener(private val holder: OptInFragment) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        OptInFragment.onOptOutChecked(holder)
    }
}
