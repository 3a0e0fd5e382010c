/*
 * Lists available stamp cards in a swipe-to-refresh list, or shows an empty text view when there
 * are none. The presenter is attached in onAttach and then drives the view. loadContent and
 * onRefresh ask it for items, and it calls back showItems, showRefreshing, showEmptyView or
 * showStampCards, and showTitle. Row clicks and full reloads go to a separate coordinator
 * presenter instead. The adapter is created in onBaseLayoutInflated, and showItems has no effect
 * until then.
 */
package ch.melrivel.payment.ui.activities.mobilemarketing.stampcards.fragments

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import butterknife.BindView
import ch.melrivel.payment.R
import ch.melrivel.payment.ui.activities.base.contentloading.BaseContentLoaderFragment
import ch.melrivel.payment.ui.activities.navigation.NavigationBaseActivity
import ch.melrivel.walletapp.lib.modules.mobilemarketing.dto.MarketplaceItem
import javax.inject.Inject
import common.AvailableStampCardsContract
import core.ContentLoaderContract
import o.ContentLayout
import o.ImageLoaderFactory
import app.ItemClickListener
import o.MobileMarketingServiceHelper
import common.StampCardListItem
import common.StampCardsAdapter
import common.StampCardsCoordinatorContract

@ContentLayout(layoutId = R.layout.fragment_available_stamp_cards)
class AvailableStampCardsFragment : BaseContentLoaderFragment(), AvailableStampCardsContract.View, SwipeRefreshLayout.OnRefreshListener {
    @Inject
    lateinit var presenter: AvailableStampCardsContract.Presenter

    @BindView(R.id.recyclerView)
    lateinit var recyclerView: RecyclerView

    @BindView(R.id.stampCardRefresh)
    lateinit var refreshLayout: SwipeRefreshLayout

    @BindView(R.id.stampCardsEmptyView)
    lateinit var stampCardsEmptyView: TextView

    @Inject
    lateinit var mobileMarketingServiceHelper: MobileMarketingServiceHelper

    @Inject
    lateinit var imageLoaderFactory: ImageLoaderFactory

    @Inject
    lateinit var coordinatorPresenter: StampCardsCoordinatorContract.Presenter

    /**
     * Nullable because it exists only from onBaseLayoutInflated on. It is kept in the fragment, so
     * a later inflation reuses the same adapter.
     */
    private var adapter: StampCardsAdapter? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Gives the presenter this view as soon as the fragment is attached to its context.
        presenter.attachView(this)
    }

    override fun loadContent() {
        presenter.loadItems()
    }

    override fun showRefreshing(isLoading: Boolean) {
        refreshLayout.isRefreshing = isLoading
    }

    override fun onBaseLayoutInflated() {
        // The spinner cycles through these four colors while refreshing.
        refreshLayout.setColorSchemeResources(R.color.refreshSpinnerColor1, R.color.refreshSpinnerColor2, R.color.refreshSpinnerColor3, R.color.refreshSpinnerColor4)
        // Pull-down gestures then reach onRefresh, which calls presenter.refresh rather than
        // loadItems.
        refreshLayout.setOnRefreshListener(this)
        // The coordinator presenter also handles clicks on the listed items
        adapter = adapter ?: StampCardsAdapter(coordinatorPresenter as ItemClickListener<MarketplaceItem>, mobileMarketingServiceHelper, imageLoaderFactory.create(this))
        // firstVisiblePosition casts this manager to LinearLayoutManager, so a different manager
        // type would make that cast fail.
        recyclerView.layoutManager = LinearLayoutManager(activity)
        recyclerView.adapter = adapter
    }

    override fun showEmptyView() {
        recyclerView.visibility = View.GONE
        stampCardsEmptyView.visibility = View.VISIBLE
    }

    override fun showStampCards() {
        stampCardsEmptyView.visibility = View.GONE
        recyclerView.visibility = View.VISIBLE
    }

    override fun reloadContent() {
        // Unlike loadContent and onRefresh, a reload goes through the coordinator presenter.
        coordinatorPresenter.reload()
    }

    /**
     * Throws ClassCastException unless the injected presenter also implements
     * ContentLoaderPresenter.
     */
    override fun getPresenter(): ContentLoaderContract.ContentLoaderPresenter = presenter as ContentLoaderContract.ContentLoaderPresenter

    /**
     * Returns null before a layout manager is set. After that it returns the index of the first
     * visible row, or RecyclerView.NO_POSITION (-1) when no row is shown.
     */
    override fun firstVisiblePosition(): Int? {
        return if (recyclerView.layoutManager != null) {
            (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        } else {
            null
        }
    }

    override fun showItems(data: List<MarketplaceItem>, scrollToOffset: Int?) {
        // Items that arrive before onBaseLayoutInflated has created the adapter are dropped silently.
        adapter?.run {
            // Scrolling waits for the callback given to submitList, so it targets the submitted
            // rows; for example, scrollToOffset 3 jumps to the fourth card. The isAdded check
            // skips the scroll if the fragment is no longer added when the callback runs.
            submitList(StampCardListItem.fromMarketplaceItems(data)) {
                scrollToOffset?.let { offset ->
                    if (isAdded) {
                        recyclerView.scrollToPosition(offset)
                    }
                }
            }
        }
    }

    override fun showTitle(title: String) {
        // Only a NavigationBaseActivity host gets the title. It is written both to the optional
        // toolbar text view and to the activity title.
        if (activity is NavigationBaseActivity) {
            (activity as NavigationBaseActivity).run {
                findViewById<TextView?>(R.id.toolbarTitleText)?.text = title
                setTitle(title)
            }
        }
    }

    override fun onRefresh() {
        presenter.refresh()
    }

    /**
     * Fixed tag for this screen, passed to the base fragment's logging.
     */
    override fun getLogTag() = "/stampcards/notActivated"

    override fun isReloadable(): Boolean = true
}
