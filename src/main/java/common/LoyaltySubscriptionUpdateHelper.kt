package common

import app.BaseUrlResolver
import ch.melrivel.scheme.sdk.model.AssetType
import ch.melrivel.scheme.sdk.model.FileResolutionType
import ch.melrivel.scheme.sdk.retrofit.api.SmartphoneNetworkService
import ch.melrivel.scheme.sdk.retrofit.model.MerchantLoyaltyResponseInfo
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import o.AppLog
import o.AssetPathResolver
import o.AssetSettings
import o.LoyaltySubscriptionDaoBase
import o.LoyaltySubscriptionEntity
import o.LoyaltySubscriptionUpdate

/**
 * Brings the stored loyalty subscriptions up to date when the home screen refreshes, as the tree's
 * wallet.LoyaltySubscriptionUpdater does: the customer's subscriptions on the scheme backend replace
 * the cached ones (known ones are updated and keep their last use, new ones are added, the others
 * dropped); a failed fetch leaves the cache as it is.
 */
class LoyaltySubscriptionUpdateHelper @Inject constructor(
    private val service: SmartphoneNetworkService,
    private val subscriptionDao: LoyaltySubscriptionDaoBase,
    baseUrls: BaseUrlResolver,
    private val resolution: FileResolutionType
) {
    private val iconUrls = AssetPathResolver(AssetSettings.scheme(baseUrls))

    // The update outlives the screen that starts it, as the tree's application-wide updater does.
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private var update: Job? = null

    /** Starts an update off the main thread, unless one is still running; returns it. */
    fun updateSubscriptions(): Job = update?.takeIf { it.isActive } ?: scope.launch {
        val response = try {
            service.findLoyaltySubscriptions()
        } catch (e: Exception) {
            AppLog.error(TAG, e, "Failed to fetch loyalty subscriptions")
            return@launch
        }
        if (!response.isSuccessful) {
            AppLog.error(TAG, "Failed to fetch loyalty subscriptions, response: $response")
            return@launch
        }
        // A missing list becomes an empty one, which still replaces every stored subscription.
        val subscriptions = response.body()?.merchantLoyalties.orEmpty()
        val known = subscriptionDao.getAll().map { it.programUuid }.toSet()
        val (updated, added) = subscriptions.partition { it.programUuid in known }
        subscriptionDao.sync(added.map { it.toEntity() }, updated.map { it.toUpdate() }, subscriptions.map { it.programUuid })
    }.also { update = it }

    // A subscription without a logo is stored with a null icon URL.
    private fun MerchantLoyaltyResponseInfo.iconPath() = programLogoUuid?.let { iconUrls.buildUrl(resolution, AssetType.ICON, it) }

    // A new card has not been used yet: it sorts after the used ones.
    private fun MerchantLoyaltyResponseInfo.toEntity() = LoyaltySubscriptionEntity(programUuid, programNumber, programTitle,
        programBarcodeType, status, iconPath(), Long.MIN_VALUE, programTitleTheme, programColor, showOnPaymentScreen)

    private fun MerchantLoyaltyResponseInfo.toUpdate() = LoyaltySubscriptionUpdate(programUuid, programNumber, programTitle,
        programBarcodeType, status, iconPath(), programTitleTheme, programColor, showOnPaymentScreen)

    companion object {
        private const val TAG = "business"
    }
}
