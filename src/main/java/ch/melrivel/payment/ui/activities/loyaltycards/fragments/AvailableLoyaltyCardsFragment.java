/*
 * Shows a pull-to-refresh list of loyalty programmes that the user can register for. The fragment
 * hands itself to the injected presenter in onAttach and builds the list adapter once the base
 * layout is inflated. Swipe gestures go to presenter.refresh, and the presenter drives the screen
 * back through showRefreshing and showAvailableCards. The adapter gets an asset loader tied to
 * this fragment plus the router coordinator, so its rows can load images and navigate.
 */
package ch.melrivel.payment.ui.activities.loyaltycards.fragments;

import android.app.Activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import ch.melrivel.payment.R;
import ch.melrivel.payment.ui.activities.base.contentloading.BaseContentLoaderFragment;
import ch.melrivel.scheme.sdk.model.MerchantLoyaltyResponse;

import java.util.List;

import javax.inject.Inject;

import o.AvailableLoyaltyCardsContract;
import o.BasePresenters;
import o.ContentLayout;
import o.ImageLoaderFactory;
import o.LoyaltyCardMapper;
import o.LoyaltyCardsAdapter;
import o.Router;
import o.ToolbarTitleRes;

@ContentLayout(layout = R.layout.fragment_available_loyalty_cards)
@ToolbarTitleRes(R.string.pkapp_loyaltiesRegister_header)
public class AvailableLoyaltyCardsFragment extends BaseContentLoaderFragment implements AvailableLoyaltyCardsContract.AvailableView,
        SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.loyalty_card_available_list_view)
    RecyclerView itemRecyclerView;
    @BindView(R.id.loyaltyRefresh)
    SwipeRefreshLayout refreshLayout;

    /**
     * Kept across layout inflations: the null check in onBaseLayoutInflated reuses it, so a
     * recreated view gets the same adapter and its current list instead of starting empty.
     */
    private LoyaltyCardsAdapter loyaltyCardsAdapter;

    @Inject
    public AvailableLoyaltyCardsContract.AvailablePresenter presenter;
    @Inject
    public Router.Coordinator coordinatorPresenter;
    @Inject
    public ImageLoaderFactory imageLoaderFactory;

    public static AvailableLoyaltyCardsFragment newInstance() {
        return new AvailableLoyaltyCardsFragment();
    }

    @Override
    public final BasePresenters.Presenter getPresenter() {
        return presenter;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Attaching here, before the fragment's view exists, lets the presenter hold this view
        // before any layout callback runs.
        presenter.attachView(this);
    }

    @Override
    public final void onBaseLayoutInflated() {
        // The spinner cycles through these four colors while refreshing.
        refreshLayout.setColorSchemeResources(R.color.refreshSpinnerColor1, R.color.refreshSpinnerColor2, R.color.refreshSpinnerColor3, R.color.refreshSpinnerColor4);
        refreshLayout.setOnRefreshListener(this);

        if (loyaltyCardsAdapter == null) {
            loyaltyCardsAdapter = new LoyaltyCardsAdapter(imageLoaderFactory.createAssetLoader(this), coordinatorPresenter);
        }
        itemRecyclerView.setAdapter(loyaltyCardsAdapter);
        // A vertical linear layout is set on every inflation because each new RecyclerView starts
        // without a layout manager.
        itemRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    public final boolean isTrackable() {
        return true;
    }

    @Override
    public final String getScreenPath() {
        // Path reported for screen tracking, which isTrackable turns on.
        return "/loyalties/register";
    }

    @Override
    public void onRefresh() {
        presenter.refresh();
    }

    @Override
    public final void showRefreshing(boolean isRefreshing) {
        refreshLayout.setRefreshing(isRefreshing);
    }

    @Override
    public final void showAvailableCards(List<MerchantLoyaltyResponse> loyaltyResponseList) {
        // A result that arrives after the fragment has left its activity is dropped instead of
        // touching a screen that is gone. Otherwise the mapper turns each response into an adapter
        // item, and submitList hands the new list to the adapter.
        if (isAdded()) {
            loyaltyCardsAdapter.submitList(LoyaltyCardMapper.INSTANCE.toItems(loyaltyResponseList));
        }
    }
}
