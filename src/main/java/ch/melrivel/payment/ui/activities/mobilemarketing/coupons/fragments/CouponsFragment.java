/*
 * Shared base for the two coupon lists, built from a pull-to-refresh list, an empty-state text and
 * an offers-disabled panel; each of the three show methods leaves exactly one of these visible.
 * Once the layout is inflated, the refresh listener is set and initialize attaches this view to
 * the subclass presenter, which then calls back showItems, updateItems, showEmpty, showCoupons,
 * showOffersDisabled and showRefreshing. The first visible row is saved on pause, before each
 * refresh and across instance state, and restored after each list update.
 */
package ch.melrivel.payment.ui.activities.mobilemarketing.coupons.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import ch.melrivel.payment.R;
import ch.melrivel.payment.ui.activities.base.contentloading.BaseContentLoaderFragment;
import ch.melrivel.walletapp.lib.modules.mobilemarketing.dto.MarketingItem;

import java.util.List;

import javax.inject.Inject;

import common.CouponsAdapter;
import common.CouponsContract;
import common.CouponsCoordinator;
import o.ExpirationInfoFormatter;
import o.ContentLayout;
import common.ImageLoaderFactory;
import common.MessageFactoryWrapper;
import o.MobileMarketingServiceHelper;

/**
 * Contains the list of available coupons or the list of activated coupons.
 */
@ContentLayout(layoutRes = R.layout.fragment_coupons)
public abstract class CouponsFragment<I extends MarketingItem> extends BaseContentLoaderFragment
    implements SwipeRefreshLayout.OnRefreshListener,
    CouponsContract.View<I> {

  @BindView(R.id.couponsSwipeContainer)
  SwipeRefreshLayout couponsSwipeContainer;
  @BindView(R.id.couponsList)
  RecyclerView recyclerView;
  @BindView(R.id.couponsEmptyView)
  TextView couponsEmptyView;
  @BindView(R.id.couponsOffersDisabledContainer)
  View activateOffersView;

  @Inject
  public MobileMarketingServiceHelper mobileMarketingServiceHelper;
  @Inject
  public MessageFactoryWrapper messageFactoryWrapper;
  @Inject
  public CouponsCoordinator.Presenter coordinatorPresenter;
  @Inject
  public ExpirationInfoFormatter expirationInfoFormatter;
  @Inject
  public ImageLoaderFactory imageLoaderFactory;

  /**
   * Index of the first visible row to restore after a list update; 0 means nothing to restore,
   * since scrollToSavedPosition skips it.
   */
  private int firstVisiblePosition = 0;

  /**
   * Created in showItems; updateItems uses it without a null check, so showItems must be called
   * first.
   */
  private CouponsAdapter<I> adapter;

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Restores the position written by onSaveInstanceState when the fragment is recreated.
    if (savedInstanceState != null) {
      firstVisiblePosition = savedInstanceState.getInt("FIRST_VISIBLE_POSITION_KEY");
    }
  }

  public void initialize() {
    getPresenter().attachView(this);
  }

  public final boolean showsLoadingIndicator() {
    return false;
  }

  @OnClick(R.id.couponsOffersDisabledButton)
  public void onOpenSettingsClicked() {
    getPresenter().onOpenSettingsClicked();
    coordinatorPresenter.openSettings();
  }

  @Override
  public void onRefresh() {
    // Saved before refreshing so the reloaded list scrolls back to where the user was.
    saveFirstVisiblePosition();
    getPresenter().refresh();
  }

  @Override
  public final void showRefreshing(boolean enabled) {
    couponsSwipeContainer.setRefreshing(enabled);
  }

  @Override
  public final void showOffersDisabled() {
    activateOffersView.setVisibility(View.VISIBLE);
    recyclerView.setVisibility(View.GONE);
    couponsEmptyView.setVisibility(View.GONE);
    // Pull-to-refresh is disabled while this panel shows; showCoupons turns it back on, and
    // showEmpty leaves it as it was.
    couponsSwipeContainer.setEnabled(false);
  }

  @Override
  public final void showCoupons() {
    activateOffersView.setVisibility(View.GONE);
    recyclerView.setVisibility(View.VISIBLE);
    couponsEmptyView.setVisibility(View.GONE);
    couponsSwipeContainer.setEnabled(true);
  }

  @Override
  public final void showEmpty() {
    activateOffersView.setVisibility(View.GONE);
    recyclerView.setVisibility(View.GONE);
    couponsEmptyView.setText(getEmptyTextResId());
    couponsEmptyView.setVisibility(View.VISIBLE);
  }

  @Override
  public final void updateItems(List<I> items) {
    adapter.submitList(items);
    scrollToSavedPosition();
  }

  private void scrollToSavedPosition() {
    // scroll back to the previously saved first visible position
    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
    if (layoutManager instanceof LinearLayoutManager) {
      int currentFirstVisibleItemPosition =
          ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
      // Scrolls only when the saved row differs from the current one and lies inside the new list:
      // with 10 items, a saved 4 scrolls, while a saved 0 or 12 does nothing.
      if (firstVisiblePosition != currentFirstVisibleItemPosition
          && firstVisiblePosition > 0 && firstVisiblePosition < adapter.getItemCount()) {
        recyclerView.scrollToPosition(firstVisiblePosition);
      }
    }
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putInt("FIRST_VISIBLE_POSITION_KEY", firstVisiblePosition);
  }

  @Override
  public void onPause() {
    // Captured here so onSaveInstanceState, which writes firstVisiblePosition, stores the latest
    // position.
    saveFirstVisiblePosition();
    super.onPause();
  }

  private void saveFirstVisiblePosition() {
    // The views may not be bound yet, or already unbound, when this runs.
    if (recyclerView == null) {
      return;
    }
    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
    if (layoutManager instanceof LinearLayoutManager) {
      // findFirstVisibleItemPosition returns RecyclerView.NO_POSITION (-1) for an empty list;
      // scrollToSavedPosition then skips it because it is not above 0.
      firstVisiblePosition = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
    }
  }

  protected abstract CouponsContract.Presenter<I> getPresenter();

  protected abstract int getEmptyTextResId();

  @Override
  public final void onBaseLayoutInflated() {
    couponsSwipeContainer.setOnRefreshListener(this);
    couponsSwipeContainer
            .setColorSchemeResources(R.color.refreshSpinnerColor1,
                R.color.refreshSpinnerColor2,
                R.color.refreshSpinnerColor3,
                R.color.refreshSpinnerColor4);
    // initialize runs only after the views are bound, so subclasses can use recyclerView there.
    initialize();
  }

  @Override
  public final void showItems(List<I> items) {
    // A new adapter is built on each showItems call; later changes go through updateItems on this
    // adapter.
    adapter = new CouponsAdapter<>(
            messageFactoryWrapper,
            expirationInfoFormatter,
            coordinatorPresenter,
            mobileMarketingServiceHelper,
            imageLoaderFactory.create(this)
    );
    recyclerView.setAdapter(adapter);
    adapter.submitList(items);
    scrollToSavedPosition();
  }
}
