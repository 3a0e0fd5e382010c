/*
 * Lists favourite items in a RecyclerView. Each view holder is inflated from
 * melrivel_more_favorite_item and gets the click callback, image loader factory and icon URL
 * resolver. DiffUtil matches rows by messageTypeId and redraws a row when its item is no longer
 * equal.
 */
package o

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import ch.melrivel.payment.R
import ch.melrivel.payment.ui.activities.twintmore.list.MelrivelMoreFavoriteItemViewHolder
import ch.melrivel.scheme.sdk.model.MelrivelMoreFavoriteItem

/**
 * The user's Melrivel+ favorites, one icon card each; a tap opens the item.
 */
class FavoritesAdapter(
  private val imageLoaderFactory: ImageLoaderFactory,
  private val iconUrlResolver: IconUrlResolver,
  private val onItemClick: (MelrivelMoreFavoriteItem) -> Unit
) : ListAdapter<MelrivelMoreFavoriteItem, FavoriteItemViewHolder>(object : DiffUtil.ItemCallback<MelrivelMoreFavoriteItem>() {
  /**
   * An item that keeps its messageTypeId is treated as the same row, so a changed item is updated
   * in place rather than removed and inserted.
   */
  override fun areItemsTheSame(oldItem: MelrivelMoreFavoriteItem, newItem: MelrivelMoreFavoriteItem): Boolean =
    oldItem.messageTypeId == newItem.messageTypeId

  override fun areContentsTheSame(oldItem: MelrivelMoreFavoriteItem, newItem: MelrivelMoreFavoriteItem): Boolean =
    oldItem == newItem
}) {
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FavoriteItemViewHolder =
    MelrivelMoreFavoriteItemViewHolder(
      onItemClick,
      imageLoaderFactory,
      iconUrlResolver,
      LayoutInflater.from(parent.context).inflate(R.layout.melrivel_more_favorite_item, parent, false)
    )

  // Binds the item at position in the list last submitted.
  override fun onBindViewHolder(holder: FavoriteItemViewHolder, position: Int) {
    holder.bind(getItem(position))
  }
}
