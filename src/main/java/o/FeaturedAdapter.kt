/*
 * Lists featured items as cards of one fixed width. Each view holder is inflated from
 * melrivel_more_featured_item, set to itemWidth pixels wide, and given the image loader factory,
 * icon URL resolver and both click callbacks. DiffUtil matches items by messageTypeId and treats
 * them as changed when they are not equal.
 */
package o

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import ch.melrivel.payment.R
import ch.melrivel.payment.ui.activities.twintmore.list.MelrivelMoreFeaturedItemViewHolder
import ch.melrivel.scheme.sdk.model.MelrivelMoreBaseItem
import ch.melrivel.scheme.sdk.model.MelrivelMoreFeaturedItem

/**
 * The featured Melrivel+ cards, each itemWidth pixels wide; a tap opens the item, the close button
 * dismisses the card.
 */
class FeaturedAdapter(
  private val imageLoaderFactory: ImageLoaderFactory,
  private val iconUrlResolver: IconUrlResolver,
  private val onCardClick: (MelrivelMoreFeaturedItem) -> Unit,
  private val onCloseClick: (MelrivelMoreFeaturedItem) -> Unit,
  private val itemWidth: Int
) : ListAdapter<MelrivelMoreFeaturedItem, BaseItemViewHolder<MelrivelMoreBaseItem>>(object : DiffUtil.ItemCallback<MelrivelMoreFeaturedItem>() {
  override fun areItemsTheSame(oldItem: MelrivelMoreFeaturedItem, newItem: MelrivelMoreFeaturedItem): Boolean =
    oldItem.messageTypeId == newItem.messageTypeId

  override fun areContentsTheSame(oldItem: MelrivelMoreFeaturedItem, newItem: MelrivelMoreFeaturedItem): Boolean =
    oldItem == newItem
}) {
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseItemViewHolder<MelrivelMoreBaseItem> {
    val view = LayoutInflater.from(parent.context).inflate(R.layout.melrivel_more_featured_item, parent, false)
    // Inflating against parent without attaching gives the view layout params. Their width is then
    // overwritten, so every card is itemWidth wide whatever the layout file sets. For example,
    // itemWidth 600 gives 600-pixel cards.
    view.layoutParams.width = itemWidth
    return MelrivelMoreFeaturedItemViewHolder(view, imageLoaderFactory, iconUrlResolver, onCardClick, onCloseClick)
  }

  override fun onBindViewHolder(holder: BaseItemViewHolder<MelrivelMoreBaseItem>, position: Int) {
    // Binds the featured item at position in the list last submitted.
    holder.bind(getItem(position))
  }
}
