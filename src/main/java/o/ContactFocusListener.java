/*
 * Focus listener for a selected-contact row that passes the stored view holder, input-formatted
 * listener and contact item, along with the new focus flag, to the holder's static handler.
 */
package o;

import android.view.View;

import ch.melrivel.payment.ui.activities.p2p.selectedcontactlist.P2PSelectedContactViewHolder;

import common.OnInputFormattedListener;

public final class ContactFocusListener implements View.OnFocusChangeListener {
    private P2PSelectedContactViewHolder holder;
    private OnInputFormattedListener state;
    private SelectedContactItem item;

    public ContactFocusListener(P2PSelectedContactViewHolder holder, OnInputFormattedListener state, SelectedContactItem item) {
        this.holder = holder;
        this.state = state;
        this.item = item;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // The focused View is not passed on; the holder, listener and item all come from
        // construction.
        P2PSelectedContactViewHolder.handleFocusChange(this.holder, this.state, this.item, hasFocus);
    }
}
