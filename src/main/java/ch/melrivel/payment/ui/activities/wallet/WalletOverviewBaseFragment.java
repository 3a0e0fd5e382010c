/*
 * Base fragment for wallet overview screens: a two-column grid of items with pull-to-refresh and
 * an empty-state hint. Subclasses supply the view holder type, item type, data source and content
 * width. Once the base layout is inflated, setUpViews builds an adapter that asks the data source
 * for each count and item. Refreshing goes to the data source, and the view methods then update
 * the list, hint, spinner and toolbar title. Calls that use the adapter or views rely on
 * setUpViews having already run.
 */
package ch.melrivel.payment.ui.activities.wallet;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import ch.melrivel.payment.R;
import ch.melrivel.payment.ui.activities.base.contentloading.BaseContentLoaderFragment;
import ch.melrivel.payment.ui.activities.navigation.NavigationBaseActivity;

import common.ItemAdapter;
import o.ContentLayout;
import common.SpacingDecoration;
import common.WalletContract;

/**
 * T is the subclass's view holder type and U the item type served by its data source.
 */
@ContentLayout(R.layout.fragment_wallet_overview_base)
public abstract class WalletOverviewBaseFragment<T extends RecyclerView.ViewHolder, U> extends BaseContentLoaderFragment implements WalletContract.WalletView, SwipeRefreshLayout.OnRefreshListener {

    @BindView(value = R.id.refresh)
    SwipeRefreshLayout refreshLayout;

    @BindView(value = R.id.itemsRecyclerView)
    public RecyclerView itemsRecyclerView;

    @BindView(value = R.id.hintTextView)
    public TextView hintTextView;

    private GridLayoutManager layoutManager;

    /**
     * Created in setUpViews, so it is null before the layout is inflated and updateContent would
     * fail until then.
     */
    public ItemAdapter<T> adapter;

    @Override
    public void onRefresh() {
        // The fragment only forwards the swipe; any reload and later view updates come from the
        // data source.
        getDataSource().refresh();
    }

    @Override
    public void setUpViews() {
        // Two spans make items lay out in two columns.
        layoutManager = new GridLayoutManager(getContext(), 2);

        adapter = new ItemAdapter<T>() {
            @Override
            public T onCreateViewHolder(ViewGroup parent, int viewType) {
                return WalletOverviewBaseFragment.this.createViewHolder(parent);
            }

            @Override
            public void onBindViewHolder(T holder, int position) {
                // Items are fetched from the data source on each bind and the adapter keeps no
                // copy, so the count and items must stay consistent.
                U item = getDataSource().getItem(position);
                WalletOverviewBaseFragment.this.bindViewHolder(holder, item);
            }

            @Override
            public int getItemCount() {
                return getDataSource().getCount();
            }
        };
        itemsRecyclerView.setLayoutManager(layoutManager);
        itemsRecyclerView.setAdapter(adapter);
        // Tells RecyclerView that content changes do not alter its own size, which skips relayout
        // of the list itself.
        itemsRecyclerView.setHasFixedSize(true);
        // The content width comes from the subclass, so each overview sets its own.
        itemsRecyclerView.addItemDecoration(new SpacingDecoration(getContentWidth()));

        refreshLayout.setColorSchemeResources(R.color.refreshSpinnerColor1,
                R.color.refreshSpinnerColor2,
                R.color.refreshSpinnerColor3,
                R.color.refreshSpinnerColor4);
        // Registers this fragment, so a pull gesture calls onRefresh.
        refreshLayout.setOnRefreshListener(this);
    }

    public abstract T createViewHolder(ViewGroup parent);

    public abstract void bindViewHolder(T holder, U item);

    public abstract WalletContract.DataSource<U> getDataSource();

    public abstract float getContentWidth();

    @Override
    protected void onBaseLayoutInflated() {
        // Views are set up here because the @BindView fields are only usable once the base layout
        // exists.
        setUpViews();
    }

    @Override
    public final void updateContent() {
        adapter.notifyDataSetChanged();
        // For example, a count of 0 shows the hint and hides the list, while a count of 3 hides
        // the hint and shows the list.
        boolean isNoItems = getDataSource().getCount() == 0;
        hintTextView.setVisibility(isNoItems ? View.VISIBLE : View.GONE);
        itemsRecyclerView.setVisibility(isNoItems ? View.GONE : View.VISIBLE);
    }

    @Override
    public final void setLoading(boolean loading) {
        // The spinner is only touched while the fragment is attached and visible and unbinder is
        // non-null; otherwise the call does nothing.
        boolean refreshPossible = isAdded() && isVisible() && unbinder != null;
        if (refreshPossible) {
            refreshLayout.setRefreshing(loading);
        }
    }

    @Override
    public final void setTitle(String title) {
        // Hosts that are not a NavigationBaseActivity leave the title unchanged. The toolbar text
        // is set only when the layout has that id, and the activity title is set in either case.
        if (getActivity() instanceof NavigationBaseActivity) {
            NavigationBaseActivity activity = (NavigationBaseActivity) getActivity();
            TextView toolbarTitle = activity.findViewById(R.id.toolbarTitleText);
            if (toolbarTitle != null) {
                toolbarTitle.setText(title);
            }
            activity.setTitle(title);
        }
    }

    @Override
    public final void setHint(int hintRes) {
        // hintRes is a string resource id, not literal text.
        hintTextView.setText(hintRes);
    }
}
