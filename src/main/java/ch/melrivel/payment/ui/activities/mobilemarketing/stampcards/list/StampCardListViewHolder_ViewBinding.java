/*
 * Finds the stamp-card list row view in a holder's item view and stores it in the holder's
 * stampCardListRowSubline field. Unbind nulls that field, and a repeat unbind throws because the
 * target is already cleared.
 */
package ch.melrivel.payment.ui.activities.mobilemarketing.stampcards.list;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ch.melrivel.payment.R;
import ch.melrivel.payment.ui.components.styleguide.list.ListRowSubLine;

public class StampCardListViewHolder_ViewBinding implements Unbinder {
    private StampCardListViewHolder target;

    public StampCardListViewHolder_ViewBinding(StampCardListViewHolder stampCardListViewHolder, View view) {
        this.target = stampCardListViewHolder;
        // Binding fails when the id stampCardListItem is missing or its view is not a
        // ListRowSubLine.
        stampCardListViewHolder.stampCardListRowSubline = Utils.findRequiredViewAsType(view, R.id.stampCardListItem, "field 'stampCardListRowSubline'", ListRowSubLine.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        StampCardListViewHolder stampCardListViewHolder = this.target;
        if (stampCardListViewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        stampCardListViewHolder.stampCardListRowSubline = null;
    }
}
