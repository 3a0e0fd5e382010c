package o

/**
 * Holds the service provider that [MoreFavoritesViewModel] hands to the hidden class lookup to reach
 * the service registry.
 */
class FavoriteStateBuilder(val serviceProvider: Any)
