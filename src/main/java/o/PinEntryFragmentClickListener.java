/*
 * Forwards a view click to the PIN entry fragment's static action-button handler, passing the
 * fragment held since construction.
 */
package o;

import android.view.View;

import ch.melrivel.payment.sc.ui.fragments.registration.PinEntryFragment;

public final class PinEntryFragmentClickListener implements View.OnClickListener {
    private PinEntryFragment fragment;

    public PinEntryFragmentClickListener(PinEntryFragment pinEntryFragment) {
        this.fragment = pinEntryFragment;
    }

    @Override
    public final void onClick(View view) {
        PinEntryFragment.onActionButtonClicked(this.fragment);
    }
}
