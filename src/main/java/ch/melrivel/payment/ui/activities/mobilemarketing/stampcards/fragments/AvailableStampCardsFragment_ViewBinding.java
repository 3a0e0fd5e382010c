/*
 * Looks up the empty-state text, the list and the swipe-refresh container in a fragment's root
 * view and stores them in that fragment's fields, then clears those fields on unbind. The
 * constructor needs the inflated view. Unbind may run only once, because a second call finds the
 * target already null and throws.
 */
package ch.melrivel.payment.ui.activities.mobilemarketing.stampcards.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ch.melrivel.payment.R;

public final class AvailableStampCardsFragment_ViewBinding implements Unbinder {
    private AvailableStampCardsFragment target;

    /**
     * Utils.findRequiredViewAsType fails when an id is absent or the view has another type, so a
     * layout missing any of these three ids stops binding here. refreshLayout is read from the id
     * stampCardRefresh.
     */
    public AvailableStampCardsFragment_ViewBinding(AvailableStampCardsFragment availableStampCardsFragment, View view) {
        this.target = availableStampCardsFragment;
        availableStampCardsFragment.stampCardsEmptyView = Utils.findRequiredViewAsType(view, R.id.stampCardsEmptyView, "field 'stampCardsEmptyView'", TextView.class);
        availableStampCardsFragment.recyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        availableStampCardsFragment.refreshLayout = Utils.findRequiredViewAsType(view, R.id.stampCardRefresh, "field 'refreshLayout'", SwipeRefreshLayout.class);
    }

    @Override // butterknife.Unbinder
    public final void unbind() {
        AvailableStampCardsFragment availableStampCardsFragment = this.target;
        if (availableStampCardsFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before the fields, which is what makes a repeated unbind hit the
        // check above.
        this.target = null;
        availableStampCardsFragment.stampCardsEmptyView = null;
        availableStampCardsFragment.recyclerView = null;
        availableStampCardsFragment.refreshLayout = null;
    }
}
