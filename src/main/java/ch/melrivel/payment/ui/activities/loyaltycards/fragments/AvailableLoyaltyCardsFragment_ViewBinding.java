/*
 * Binds the RecyclerView and SwipeRefreshLayout of AvailableLoyaltyCardsFragment from an inflated
 * layout by view id and clears them again. findRequiredViewAsType fails when a view is missing or
 * has another type. unbind nulls both fields and the stored target.
 */
package ch.melrivel.payment.ui.activities.loyaltycards.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ch.melrivel.payment.R;

public class AvailableLoyaltyCardsFragment_ViewBinding implements Unbinder {
    private AvailableLoyaltyCardsFragment target;

    public AvailableLoyaltyCardsFragment_ViewBinding(AvailableLoyaltyCardsFragment target, View source) {
        this.target = target;

        target.itemRecyclerView = Utils.findRequiredViewAsType(source, R.id.loyalty_card_available_list_view, "field 'itemRecyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.loyaltyRefresh, "field 'refreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        AvailableLoyaltyCardsFragment target = this.target;
        // A second unbind throws, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fragment's view fields drops its references to the destroyed view
        // hierarchy.
        target.itemRecyclerView = null;
        target.refreshLayout = null;
    }
}
