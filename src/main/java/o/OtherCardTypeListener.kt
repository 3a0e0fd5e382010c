package o

import android.widget.CompoundButton

/**
 * Forwards the other card type button's check changes to the fragment.
 */
class OtherCardTypeListener(private val fragment: CardTypeFragment) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, z: Boolean) {
        CardTypeFragment.onOtherCardTypeChecked(fragment, z)
    }
}
