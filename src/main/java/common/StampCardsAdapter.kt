/*
 * A ListAdapter of stamp-card rows. Submitted lists are diffed with DIFF, and each holder is built
 * with the service helper and image loader. Binding hands the row's marketplace item to the
 * holder.
 */
package common

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.ItemClickListener
import ch.melrivel.payment.ui.activities.mobilemarketing.stampcards.list.StampCardListViewHolder
import ch.melrivel.walletapp.lib.modules.mobilemarketing.dto.MarketplaceItem
import o.ImageLoader
import o.MobileMarketingServiceHelper

/**
 * The rows of the available stamp cards; a tapped card goes to [clickListener].
 */
class StampCardsAdapter(
    private val clickListener: ItemClickListener<MarketplaceItem>,
    private val serviceHelper: MobileMarketingServiceHelper,
    private val imageLoader: ImageLoader,
) : ListAdapter<StampCardListItem, StampCardListViewHolder>(DIFF) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StampCardListViewHolder =
        StampCardListViewHolder.create(parent, serviceHelper, ItemViewState { clickListener.onItemClick(it) }, imageLoader)

    override fun onBindViewHolder(holder: StampCardListViewHolder, position: Int) {
        holder.bind(getItem(position).item)
    }

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<StampCardListItem>() {
            // Rows count as the same card when the marketplace ids match, so a card whose other
            // fields changed is rebound in place. areContentsTheSame then uses data class
            // equality, which compares the wrapped items with their own equals.
            override fun areItemsTheSame(oldItem: StampCardListItem, newItem: StampCardListItem) = oldItem.item.id == newItem.item.id

            override fun areContentsTheSame(oldItem: StampCardListItem, newItem: StampCardListItem) = oldItem == newItem
        }
    }
}
