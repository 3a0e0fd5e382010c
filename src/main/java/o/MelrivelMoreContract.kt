package o

import ch.melrivel.scheme.sdk.model.MelrivelMoreBaseItem
import ch.melrivel.scheme.sdk.model.MelrivelMoreFavoriteItem
import ch.melrivel.scheme.sdk.model.MelrivelMoreFeaturedItem
import ch.melrivel.scheme.sdk.model.MelrivelMoreListItem
import common.LoaderView
import common.Mvp

/**
 * The Melrivel+ catalogue: its items, the user's favorites and the featured cards.
 */
interface MelrivelMoreContract {

    interface Presenter : Mvp.Presenter {
        /** A list row, a favorite or a featured card was tapped. */
        fun onItemSelected(item: MelrivelMoreBaseItem)

        /** A featured card was closed. */
        fun onFeaturedItemSelected(item: MelrivelMoreFeaturedItem)
    }

    interface View : Mvp.View, LoaderView {
        fun showItems(items: List<MelrivelMoreListItem>)

        fun showFavorites(favorites: List<MelrivelMoreFavoriteItem>)

        fun showFeatured(featured: List<MelrivelMoreFeaturedItem>)

        /** Opens the item's in-app link. */
        fun navigateTo(action: String)

        fun showError()
    }
}
