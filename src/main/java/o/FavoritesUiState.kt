package o

/**
 * What the home screen's favourites section shows: placeholders while the favourites load, an
 * error card when they could not be loaded, else the loaded favourites.
 */
sealed interface FavoritesUiState {
    object Loading : FavoritesUiState
    object Error : FavoritesUiState
    class Loaded(val favorites: List<Favorite>) : FavoritesUiState
}

/** A favourite Melrivel More offer: its name, the address of its icon and the in-app link it opens. */
class Favorite(val name: String, val icon: String?, val link: String)
