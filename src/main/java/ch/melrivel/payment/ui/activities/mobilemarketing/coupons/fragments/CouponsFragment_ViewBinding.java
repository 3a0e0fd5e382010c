/*
 * Wires CouponsFragment to its layout: the constructor looks up the four views the fragment uses
 * and sets a debounced click handler on the offers-disabled button, and unbind clears them all.
 * Utils.findRequiredView fails when an id is missing from the source view, naming the field or
 * method in its message.
 */
package ch.melrivel.payment.ui.activities.mobilemarketing.coupons.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ch.melrivel.payment.R;

public class CouponsFragment_ViewBinding implements Unbinder {
  private CouponsFragment target;

  /**
   * Kept so unbind can remove the click listener set on it.
   */
  private View offersDisabledButton;

  public CouponsFragment_ViewBinding(final CouponsFragment target, View source) {
    this.target = target;

    target.couponsSwipeContainer = Utils.findRequiredViewAsType(source, R.id.couponsSwipeContainer, "field 'couponsSwipeContainer'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.couponsList, "field 'recyclerView'", RecyclerView.class);
    target.couponsEmptyView = Utils.findRequiredViewAsType(source, R.id.couponsEmptyView, "field 'couponsEmptyView'", TextView.class);
    target.activateOffersView = Utils.findRequiredView(source, R.id.couponsOffersDisabledContainer, "field 'activateOffersView'");
    View view;
    view = Utils.findRequiredView(source, R.id.couponsOffersDisabledButton, "method 'onOpenSettingsClicked'");
    offersDisabledButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOpenSettingsClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CouponsFragment target = this.target;
    // A second unbind throws instead of doing nothing, since target is cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment's own null checks, such as in saveFirstVisiblePosition,
    // see that the views are gone.
    target.couponsSwipeContainer = null;
    target.recyclerView = null;
    target.couponsEmptyView = null;
    target.activateOffersView = null;

    offersDisabledButton.setOnClickListener(null);
    offersDisabledButton = null;
  }
}
