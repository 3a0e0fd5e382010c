package common

import o.AnimatedStateViewModel

/**
 * The refresh of the home screen's sections (transactions, spotlight, favourites, loyalty
 * subscriptions), rebuilt by HomeFragment with each view; the presenter's onRefresh runs it.
 * The transactions reload (the orders sync loads the newest orders and the balance again while the
 * app is in the foreground), and so do the spotlight, the favourites and the stored loyalty
 * subscriptions.
 */
class HomeStateTransition(
  private val transactionViewModel: AnimatedStateViewModel,
  private val spotlightViewModel: SpotlightViewModel,
  private val favoritesViewModel: MelrivelMoreFavoritesViewModel,
  private val loyaltySubscriptionUpdateHelper: LoyaltySubscriptionUpdateHelper
) {
  fun refresh() {
    transactionViewModel.ordersSyncHandler.launchOrderAndBalanceSync()
    spotlightViewModel.refresh()
    favoritesViewModel.refresh()
    loyaltySubscriptionUpdateHelper.updateSubscriptions()
  }
}
