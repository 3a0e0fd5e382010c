/*
 * Forwards a compound button's checked-state changes, as the boolean isChecked, to the static
 * CardTypeFragment handler together with the fragment captured at construction.
 */
package o;

import android.widget.CompoundButton;

public final class CardTypeCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    private CardTypeFragment cardTypeFragment;

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        CardTypeFragment.onOtherCardTypeChecked(this.cardTypeFragment, isChecked);
    }

    public CardTypeCheckedChangeListener(CardTypeFragment cardTypeFragment) {
        this.cardTypeFragment = cardTypeFragment;
    }
}
