/*
 * Check-change listener that passes the visaMastercard button's new checked state to
 * CardTypeFragment.onVisaMastercardChecked.
 */
package o

import android.widget.CompoundButton

class CardTypeListener(private val fragment: CardTypeFragment) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, z: Boolean) {
        CardTypeFragment.onVisaMastercardChecked(fragment, z)
    }
}
