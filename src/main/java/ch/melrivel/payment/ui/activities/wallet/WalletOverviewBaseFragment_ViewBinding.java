/*
 * ButterKnife binding for WalletOverviewBaseFragment: it sets the refresh layout, item list and
 * hint text from the fragment view, and unbind nulls them once. A second unbind call throws.
 */
package ch.melrivel.payment.ui.activities.wallet;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ch.melrivel.payment.R;

public class WalletOverviewBaseFragment_ViewBinding implements Unbinder {
    private WalletOverviewBaseFragment target;

    public WalletOverviewBaseFragment_ViewBinding(WalletOverviewBaseFragment target, View source) {
        this.target = target;

        // All three lookups are required, so a layout missing any of these ids, or holding a view
        // of another type, throws here.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", SwipeRefreshLayout.class);
        target.itemsRecyclerView = Utils.findRequiredViewAsType(source, R.id.itemsRecyclerView, "field 'itemsRecyclerView'", RecyclerView.class);
        target.hintTextView = Utils.findRequiredViewAsType(source, R.id.hintTextView, "field 'hintTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        WalletOverviewBaseFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the reference first makes a repeated unbind fail at the check above.
        this.target = null;

        target.refreshLayout = null;
        target.itemsRecyclerView = null;
        target.hintTextView = null;
    }
}
