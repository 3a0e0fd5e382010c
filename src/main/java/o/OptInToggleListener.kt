/*
 * Calls OptInFragment.onOptInChecked on every change of the yes button, whether it became checked
 * or unchecked.
 */
package o

import android.widget.CompoundButton

class OptInToggleListener(private val holder: OptInFragment) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, z: Boolean) {
        OptInFragment.onOptInChecked(holder)
    }
}
