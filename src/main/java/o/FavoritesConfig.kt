package o

/**
 * The favourites section's configuration as [MoreFavoritesViewModel] takes it; none of its members
 * is read in the tree.
 */
class FavoritesConfig
