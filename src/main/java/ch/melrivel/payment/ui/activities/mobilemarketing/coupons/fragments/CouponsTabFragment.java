/*
 * Hosts the two coupon lists in a two-page pager, optionally starting on a tab passed through the
 * arguments. Each page selection posts a CouponsTabSelected event on the live data bus and asks
 * the coordinator to update the toolbar, whose title is then taken from the current page when that
 * page is a ToolbarHost. Once scrolling settles, swiping is inhibited on the available page and
 * allowed on the activated page.
 */
package ch.melrivel.payment.ui.activities.mobilemarketing.coupons.fragments;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import ch.melrivel.payment.R;
import ch.melrivel.payment.ui.components.ViewPagerWithLimitedSwipeInteraction;
import ch.melrivel.payment.ui.components.enums.ViewPagerBehaviour;
import ch.melrivel.payment.ui.fragments.BaseFragment;

import javax.inject.Inject;

import common.BusEvents;
import common.CouponsCoordinator;
import o.ContentLayout;
import common.LiveDataBus;
import core.ToolbarHost;

@ContentLayout(layoutRes = R.layout.fragment_coupon_tabs)
public class CouponsTabFragment extends BaseFragment {
  /**
   * Position 0, matching the enum order; the pager code treats every other position as the
   * activated page.
   */
  static final int AVAILABLE_TAB_INDEX = CouponsTab.AVAILABLE.ordinal();

  @BindView(R.id.viewpager)
  ViewPagerWithLimitedSwipeInteraction viewPager;
  @Inject
  public LiveDataBus liveDataBus;
  @Inject
  public CouponsCoordinator.Presenter coordinatorPresenter;

  /**
   * Kept across view re-creation, so the same adapter is reused when the view is built again.
   */
  private CouponsPagerAdapter pagerAdapter;

  private CouponsTab tab;

  /**
   * Inits a CouponsTabFragment with the given CouponsTab settings.
   *
   * @param tab the tab to preselect, or null for default
   * @return the CouponsTabFragment
   */
  public static CouponsTabFragment newInstance(CouponsTab tab) {
    CouponsTabFragment fragment = new CouponsTabFragment();
    // With no tab the arguments stay unset and the pager starts on its first page.
    if (tab != null) {
      Bundle args = new Bundle();
      args.putSerializable("COUPONS_TAB", tab);
      fragment.setArguments(args);
    }
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    Bundle arguments = getArguments();
    if (arguments != null && arguments.containsKey("COUPONS_TAB")) {
      tab = (CouponsTab) arguments.getSerializable("COUPONS_TAB");
    }
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    if (pagerAdapter == null) {
      pagerAdapter = new CouponsPagerAdapter(getChildFragmentManager());
    }
    viewPager.setAdapter(pagerAdapter);
    // A limit of 2 covers both pages, so neither list's view is destroyed while switching.
    viewPager.setOffscreenPageLimit(2);
    viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      // Position from the last scroll or selection, read once the scroll goes idle.
      private int currentPosition;

      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        this.currentPosition = position;
      }

      @Override
      public void onPageSelected(int position) {
        this.currentPosition = position;
        liveDataBus.post(
            BusEvents.CouponsTabSelected.Companion.create(
                        position == 1 ? CouponsTab.ACTIVATED : CouponsTab.AVAILABLE));
        coordinatorPresenter.updateToolbar();
      }

      @Override
      public void onPageScrollStateChanged(int state) {
        if (state == ViewPager.SCROLL_STATE_IDLE) {
          viewPager.setSwipeBehaviour(currentPosition != AVAILABLE_TAB_INDEX
                  ? ViewPagerBehaviour.SWIPE_UNINHIBITED : ViewPagerBehaviour.SWIPE_INHIBITED);
        }
      }
    });
    if (tab != null) {
      viewPager.setCurrentItem(tab.ordinal());
    }
    // Called here too because no page change fires when the pager stays on page 0.
    coordinatorPresenter.updateToolbar();
  }

  @Override
  public void onDestroyView() {
    // Clears the listener added in onViewCreated, which runs again for each new view.
    viewPager.clearOnPageChangeListeners();
    super.onDestroyView();
  }

  @Override
  public int getToolBarTitle() {
    // viewPager is null before the view is bound and after unbind; then the base title is used.
    if (viewPager != null && pagerAdapter.getItem(viewPager.getCurrentItem()) instanceof ToolbarHost) {
      return ((ToolbarHost) pagerAdapter.getItem(viewPager.getCurrentItem())).getToolBarTitle();
    }
    return super.getToolBarTitle();
  }

  final class CouponsPagerAdapter extends FragmentStatePagerAdapter {
    CouponsPagerAdapter(FragmentManager manager) {
      super(manager);
    }

    @Override
    public Fragment getItem(int position) {
      // Any position other than 0 yields the activated list.
      if (position == AVAILABLE_TAB_INDEX) {
        return new AvailableCouponsFragment();
      } else {
        return new ActivatedCouponsFragment();
      }
    }

    @Override
    public CharSequence getPageTitle(int position) {
      if (position == AVAILABLE_TAB_INDEX) {
        return getString(R.string.pkapp_couponsNotActivated_tap_all);
      } else {
        return getString(R.string.pkapp_couponsNotActivated_tap_activated);
      }
    }

    @Override
    public int getCount() {
      return 2;
    }
  }
}
