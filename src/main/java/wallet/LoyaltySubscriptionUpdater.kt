/*
 * Refreshes the locally stored loyalty subscriptions from the repository, but only when a settings
 * flag asks for it. On success, each fetched subscription becomes a LoyaltySubscription with its
 * icon id resolved to an image URL, and the whole store is replaced. Unsuccessful or failed
 * fetches are only logged and the flag stays set, so the next call retries.
 */
package wallet

import ch.melrivel.injection.annotation.scope.ApplicationScoped
import ch.melrivel.scheme.sdk.model.AssetType
import javax.inject.Inject

@ApplicationScoped
class LoyaltySubscriptionUpdater @Inject constructor(
    private val loyaltyRepository: LoyaltyRepository,
    private val subscriptionStore: LoyaltySubscriptionStore,
    private val imageUrlBuilder: ImageUrlBuilder,
    val settingsStore: SettingsStore
) {

    suspend fun refreshSubscriptions() {
        val preferences = settingsStore.preferences
        // Only refresh while the stored flag asks for it; it is cleared after a successful refresh.
        if (!preferences.getBoolean(
                SettingsKey.LoyaltySubscriptionsRefreshNeeded.key,
                SettingsKey.LoyaltySubscriptionsRefreshNeeded.defaultValue
            )
        ) return

        when (val result = loyaltyRepository.fetchSubscriptions()) {
            is Success -> {
                // A null data list clears the store by replacing it with an empty list.
                subscriptionStore.replaceAll(
                    result.data?.map { subscription ->
                        LoyaltySubscription(
                            subscription.id,
                            subscription.name,
                            subscription.description,
                            subscription.barcodeType,
                            subscription.status,
                            subscription.iconId?.let {
                                // Subscriptions without an icon id keep a null icon URL.
                                imageUrlBuilder.build(AssetType.ICON, it)
                            },
                            subscription.titleTheme,
                            subscription.barcodeValue,
                            subscription.enabled
                        )
                    }.orEmpty()
                )
                // apply() persists the cleared flag asynchronously.
                preferences.edit().putBoolean(SettingsKey.LoyaltySubscriptionsRefreshNeeded.key, false).apply()
            }
            is Unsuccessful -> logError(TAG, "Failed to fetch loyalty subscriptions, response: $result")
            is Failed -> logError(TAG, result.cause, "Failed to fetch loyalty subscriptions")
        }
    }

    companion object {
        private const val TAG = "business"
    }
}
