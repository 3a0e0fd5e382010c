/*
 * Forwards a click on a selected-contact row to P2PSelectedContactViewHolder.onRemoveClicked. It
 * passes the view holder and contact item captured at construction, and ignores the clicked View.
 */
package o;

import android.view.View;

import ch.melrivel.payment.ui.activities.p2p.selectedcontactlist.P2PSelectedContactViewHolder;

public final class ContactClickListener implements View.OnClickListener {
    private SelectedContactItem item;
    private P2PSelectedContactViewHolder viewHolder;

    public ContactClickListener(P2PSelectedContactViewHolder viewHolder, SelectedContactItem item) {
        this.viewHolder = viewHolder;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        P2PSelectedContactViewHolder.onRemoveClicked(viewHolder, item);
    }
}
