/*
 * Click listener that hands its stored supplier and fragment to the split fragment's static
 * handler.
 */
package o;

import android.view.View;

import ch.melrivel.payment.ui.activities.p2p.fragments.P2PSplitFragment;

public final class P2PSplitClickListener implements View.OnClickListener {
    private ValueSupplier value;
    private P2PSplitFragment fragment;

    public P2PSplitClickListener(ValueSupplier value, P2PSplitFragment p2PSplitFragment) {
        this.value = value;
        this.fragment = p2PSplitFragment;
    }

    @Override
    public final void onClick(View view) {
        // The clicked view is ignored, and both values are passed as they were captured at
        // construction.
        P2PSplitFragment.handleSplitClick(this.value, this.fragment);
    }
}
