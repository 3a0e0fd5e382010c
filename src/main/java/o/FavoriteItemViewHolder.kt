package o

import android.view.View
import ch.melrivel.payment.ui.components.BaseViewHolder
import ch.melrivel.scheme.sdk.model.MelrivelMoreFavoriteItem

/**
 * Base of the favorite holders: FavoritePlaceholderViewHolder and the Melrivel+ favorite item holder
 * (in another package, so the class cannot be sealed).
 */
abstract class FavoriteItemViewHolder(view: View) : BaseViewHolder(view) {
  abstract fun bind(item: MelrivelMoreFavoriteItem)

}
