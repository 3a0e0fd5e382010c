package o

import android.view.View
import ch.melrivel.payment.ui.components.BaseViewHolder
import ch.melrivel.scheme.sdk.model.MelrivelMoreBaseItem
import ch.melrivel.scheme.sdk.model.MelrivelMoreFavoriteItem

/**
 * T fixes which item type bind accepts for each holder.
 */
abstract class BaseItemViewHolder<T : MelrivelMoreBaseItem>(view: View) : BaseViewHolder(view) {
  abstract fun bind(item: T)

  class FavoritePlaceholderViewHolder(view: View) : FavoriteItemViewHolder(view) {
    // The view is static; nothing is bound from the item.
    override fun bind(item: MelrivelMoreFavoriteItem) {

    }

  }

}
