package common

import javax.inject.Inject

/**
 * Brings the stored loyalty subscriptions up to date when the home screen refreshes.
 */
class LoyaltySubscriptionUpdateHelper @Inject constructor()
