package o

import android.view.View
import ch.melrivel.payment.ui.components.BaseViewHolder
import ch.melrivel.scheme.sdk.model.MelrivelMoreFavoriteItem

/**
 * Sealed, so favorite holders are limited to subclasses in this package and module, such as
 * FavoritePlaceholderViewHolder.
 */
sealed class FavoriteItemViewHolder(view: View) : BaseViewHolder(view) {
  abstract fun bind(item: MelrivelMoreFavoriteItem)

}
