/*
 * Shows three lists, a vertical item list, a horizontal grid of favorites and a snapping row of
 * featured cards, and passes taps on them to the presenter. setupPresenter creates the layout
 * managers and the adapters behind the lateinit fields. It must run before showItems,
 * showFavorites or showFeatured, because those read the adapters and would otherwise throw. The
 * show methods only switch visibility and submit lists. navigateTo hands an action to the host
 * activity, and showError uses the base class error view.
 */
package ch.melrivel.payment.ui.activities.twintmore.fragment

import android.util.DisplayMetrics
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import butterknife.BindView
import ch.melrivel.payment.R
import ch.melrivel.payment.ui.activities.base.contentloading.AsyncContentLoaderFragment
import ch.melrivel.payment.ui.activities.navigation.NavigationBaseActivity
import ch.melrivel.payment.ui.components.styleguide.list.SectionTitle
import ch.melrivel.payment.ui.helpers.SpanningGridLayoutManager
import ch.melrivel.scheme.sdk.model.MelrivelMoreFavoriteItem
import ch.melrivel.scheme.sdk.model.MelrivelMoreFeaturedItem
import ch.melrivel.scheme.sdk.model.MelrivelMoreListItem
import javax.inject.Inject
import o.ContentLayout
import o.FavoritesAdapter
import o.FeaturedAdapter
import o.ImageLoaderFactory
import o.MoreListAdapter as ItemsAdapter
import o.MobileMarketingServiceHelper
import o.SpacingItemDecoration
import o.MelrivelMoreContract

@ContentLayout(R.layout.fragment_melrivel_more)
class MelrivelMoreFragment : AsyncContentLoaderFragment<MelrivelMoreContract.Presenter>(),
    MelrivelMoreContract.View {

    @Inject
    lateinit var imageLoaderFactory: ImageLoaderFactory

    @Inject
    lateinit var mobileMarketingServiceHelper: MobileMarketingServiceHelper

    @BindView(R.id.featuredSectionTitle)
    lateinit var featuredSectionTitle: SectionTitle

    @BindView(R.id.featuredRecyclerView)
    lateinit var featuredRecyclerView: RecyclerView

    @BindView(R.id.itemsRecyclerView)
    lateinit var itemsRecyclerView: RecyclerView

    @BindView(R.id.favoritesRecyclerView)
    lateinit var favoritesRecyclerView: RecyclerView

    @BindView(R.id.favoritesNotAddedInfo)
    lateinit var favoritesNotAddedInfoTextView: TextView

    private lateinit var featuredAdapter: FeaturedAdapter
    private lateinit var itemsAdapter: ItemsAdapter
    private lateinit var favoritesAdapter: FavoritesAdapter

    override fun setupPresenter() {
        // Taps on plain items and on favorites both go to presenter.onItemSelected, so the
        // presenter cannot tell which list they came from.
        itemsRecyclerView.layoutManager = LinearLayoutManager(context)
        itemsAdapter = ItemsAdapter(imageLoaderFactory, mobileMarketingServiceHelper) {
            presenter.onItemSelected(it)
        }
        itemsRecyclerView.adapter = itemsAdapter

        favoritesRecyclerView.layoutManager = SpanningGridLayoutManager(context).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }
        favoritesAdapter =
            FavoritesAdapter(imageLoaderFactory, mobileMarketingServiceHelper) {
                presenter.onItemSelected(it)
            }
        favoritesRecyclerView.adapter = favoritesAdapter
        featuredRecyclerView.layoutManager =
            LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        // The screen width in pixels from these display metrics sets the width of each featured
        // card further down.
        val displayMetrics = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
        // The same spacing feeds both the item decoration and the card width. For example, a
        // 1080-pixel screen with 16-pixel spacing gives cards 1080 - 32 = 1048 pixels wide.
        val spaceItemSpacing =
            resources.getDimensionPixelSize(R.dimen.melrivel_more_featured_item_spacing)
        featuredRecyclerView.addItemDecoration(SpacingItemDecoration(spaceItemSpacing))
        // PagerSnapHelper brings the featured row to rest with one card centred after each fling,
        // as a pager would.
        val snapHelper: SnapHelper = PagerSnapHelper()
        snapHelper.attachToRecyclerView(featuredRecyclerView)
        // Featured items take the screen width minus the spacing on both sides
        featuredAdapter = FeaturedAdapter(imageLoaderFactory, mobileMarketingServiceHelper,
            { presenter.onItemSelected(it) }, { presenter.onFeaturedItemSelected(it) },
            displayMetrics.widthPixels - spaceItemSpacing * 2
        )
        // The featured adapter receives two callbacks, onItemSelected and onFeaturedItemSelected.
        // FeaturedAdapter decides which one a tap fires.
        featuredRecyclerView.adapter = featuredAdapter
    }

    override fun showItems(items: List<MelrivelMoreListItem>) {
        // There is no empty-state handling here, so an empty list just leaves the item list blank.
        itemsAdapter.submitList(items)
    }

    override fun showFavorites(favorites: List<MelrivelMoreFavoriteItem>) {
        // An empty list hides the grid and shows the not-added hint. The adapter is not updated in
        // that case, so it keeps its previous favorites while hidden.
        if (favorites.isEmpty()) {
            favoritesRecyclerView.visibility = View.GONE
            favoritesNotAddedInfoTextView.visibility = View.VISIBLE
        } else {
            favoritesRecyclerView.visibility = View.VISIBLE
            favoritesAdapter.submitList(favorites)
            favoritesNotAddedInfoTextView.visibility = View.GONE
        }
    }

    override fun showFeatured(featured: List<MelrivelMoreFeaturedItem>) {
        // With no featured items, both the title and the row are hidden. The adapter keeps its old
        // list until a non-empty update replaces it.
        if (featured.isEmpty()) {
            featuredSectionTitle.visibility = View.GONE
            featuredRecyclerView.visibility = View.GONE
        } else {
            featuredSectionTitle.visibility = View.VISIBLE
            featuredRecyclerView.visibility = View.VISIBLE
            featuredAdapter.submitList(featured)
        }
    }

    /**
     * The host must be a NavigationBaseActivity. The !! throws if the fragment is detached, and
     * the cast throws for any other host.
     */
    override fun navigateTo(action: String) {
        (activity!! as NavigationBaseActivity).handleAppLinkOnce(action, false)
    }

    override fun showError() {
        // Every error the presenter reports gets the same communication-failure message and title,
        // whatever its cause.
        showErrorView(
            getStringProvider().getString(R.string.animation_error_failedcommunication),
            R.string.pkapp_commonLoaderCommunicationError_title_communicationError,
            R.string.communicationservice_sasServiceUnavailable, null
        )
    }
}
