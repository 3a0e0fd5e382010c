package o

/** The favourites list as [MoreFavoritesViewModel] publishes it. */
sealed class FavoritesState {
    object Initial : FavoritesState()

    data class Loaded(val items: List<FavoriteItem>) : FavoritesState()

    object Failed : FavoritesState()
}

/** One favourite: the backend item with its image URL. */
data class FavoriteItem(val itemId: String, val isStaged: Boolean, val iconPath: String, val link: String,
                        val title: String, val imageUrl: String?)

/** One-shot UI events of the favourites list. */
sealed class FavoriteEvent {
    data class Open(val link: String) : FavoriteEvent()

    object ShowAll : FavoriteEvent()
}
