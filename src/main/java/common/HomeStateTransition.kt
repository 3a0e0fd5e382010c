package common

import o.AnimatedStateViewModel

/**
 * The refresh of the home screen's sections (transactions, spotlight, favourites, loyalty
 * subscriptions), rebuilt by HomeFragment with each view; the presenter's onRefresh runs it.
 * None of the sections' view models reloads on request yet, so a refresh has nothing to restart.
 */
class HomeStateTransition(
  private val transactionViewModel: AnimatedStateViewModel,
  private val spotlightViewModel: SpotlightViewModel,
  private val favoritesViewModel: MelrivelMoreFavoritesViewModel,
  private val loyaltySubscriptionUpdateHelper: LoyaltySubscriptionUpdateHelper
) {
  fun refresh() = Unit
}
