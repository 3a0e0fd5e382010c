/*
 * Shows the coupons not yet activated and adds swipe handling on top of the shared list in
 * CouponsFragment. After the base initialize attaches the view to the presenter, a swipe callback
 * is attached to the list, so a left or right swipe on a coupon row hands that row to the
 * presenter. While a row is dragged, only its foreground view moves and pull-to-refresh is
 * switched off. The list is reloaded on every resume.
 */
package ch.melrivel.payment.ui.activities.mobilemarketing.coupons.fragments;

import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import ch.melrivel.payment.R;
import ch.melrivel.payment.ui.activities.mobilemarketing.coupons.CouponsListItemViewHolder;
import ch.melrivel.walletapp.lib.modules.mobilemarketing.dto.MarketplaceItem;

import javax.inject.Inject;

import common.AvailableCoupons;
import common.AvailableCouponsView;
import common.CouponsContract;
import common.Mvp;
import o.ToolbarTitleRes;

@ToolbarTitleRes(R.string.pkapp_couponsNotActivated_header)
public class AvailableCouponsFragment extends CouponsFragment<MarketplaceItem>
    implements AvailableCouponsView {

  @Inject
  public AvailableCoupons.Presenter presenter;

  @Override
  public final String getLogTag() {
    return "/coupons/notActivated";
  }

  @Override
  public final void initialize() {
    super.initialize();

    // Drag directions are 0, so rows cannot be reordered and only horizontal swipes are handled.
    ItemTouchHelper.SimpleCallback itemTouchHelperCallback = new ItemTouchHelper.SimpleCallback(
            0,
            ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT) {
      @Override
      public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        return false;
      }

      @Override
      public void onSwiped(RecyclerView.ViewHolder viewHolder, int swipeDir) {
        // Rows that are not coupon rows, and coupon rows with no bound item, are ignored, so the
        // presenter only receives holders that carry an item.
        if (viewHolder instanceof CouponsListItemViewHolder) {
          CouponsListItemViewHolder holder = (CouponsListItemViewHolder) viewHolder;
          if (holder.item != null) {
            AvailableCouponsFragment.this.presenter.onCouponSwiped(holder);
          }
        }
      }

      @Override
      public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // A null holder means no row is selected any more, so there is nothing to mark.
        if (viewHolder != null) {
          final View foregroundView = ((CouponsListItemViewHolder) viewHolder).viewForeground;
          getDefaultUIUtil().onSelected(foregroundView);
        }
      }

      @Override
      public void onChildDrawOver(Canvas c, RecyclerView recyclerView,
                                  RecyclerView.ViewHolder viewHolder, float dX, float dY,
                                  int actionState, boolean isCurrentlyActive) {
        final View foregroundView = ((CouponsListItemViewHolder) viewHolder).viewForeground;
        getDefaultUIUtil().onDrawOver(c, recyclerView, foregroundView, dX, dY,
                actionState, isCurrentlyActive);
      }

      @Override
      public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        final View foregroundView = ((CouponsListItemViewHolder) viewHolder).viewForeground;
        getDefaultUIUtil().clearView(foregroundView);
        couponsSwipeContainer.setEnabled(true);
      }

      @Override
      public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                              float dX, float dY, int actionState, boolean isCurrentlyActive) {
        if (viewHolder instanceof CouponsListItemViewHolder) {
          CouponsListItemViewHolder couponHolder = (CouponsListItemViewHolder) viewHolder;
          // Pull-to-refresh stays off while the row is offset, so a sideways drag cannot also
          // start a refresh; clearView turns it back on.
          couponsSwipeContainer.setEnabled(Float.compare(dX, 0) == 0);
          // Only the label on the side being uncovered is shown: for dX = 40 (dragging right) the
          // end label is hidden and the start label shown, for dX = -40 the reverse, and at dX = 0
          // both are visible.
          couponHolder.endActivateView.setVisibility(dX > 0 ? View.GONE : View.VISIBLE);
          couponHolder.startActivateView.setVisibility(dX < 0 ? View.GONE : View.VISIBLE);

          final View foregroundView = couponHolder.viewForeground;
          getDefaultUIUtil().onDraw(c, recyclerView, foregroundView, dX, dY,
                  actionState, isCurrentlyActive);
        }
      }
    };
    new ItemTouchHelper(itemTouchHelperCallback).attachToRecyclerView(recyclerView);
  }

  @Override
  public void onResume() {
    super.onResume();
    // onRefresh saves the scroll position before asking the presenter to reload, so the reloaded
    // list can scroll back to it.
    onRefresh();
  }

  @Override
  protected final int getEmptyTextResId() {
    return R.string.pkapp_couponsNotActivatedEmpty_text;
  }

  @Override
  protected final CouponsContract.Presenter<MarketplaceItem> getPresenter() {
    return presenter;
  }

  public final Mvp.Presenter getBasePresenter() {
    return presenter;
  }
}
