/*
 * Declares the mobile marketing operations in two calling styles. Suspend functions for badges,
 * challenges and favorites return an ApiResult that holds either the value or an
 * ErrorResponseInfo. Most other methods declare MobileMarketingModuleException through @Throws so
 * Java callers must handle it. Those that deliver results later take a listener or callback, and
 * eight of them return a MarketingRequest.
 */
package o

import ch.melrivel.scheme.sdk.model.FileResolutionType
import ch.melrivel.scheme.sdk.model.OrderDetailResponse
import ch.melrivel.scheme.sdk.model.MelrivelMoreBaseItem
import ch.melrivel.scheme.sdk.model.MelrivelMoreFeaturedItem
import ch.melrivel.scheme.sdk.retrofit.model.BadgeInfo
import ch.melrivel.scheme.sdk.retrofit.model.ChallengeInfo
import ch.melrivel.scheme.sdk.retrofit.model.ChallengesOverviewResponseInfo
import ch.melrivel.scheme.sdk.retrofit.model.ErrorResponseInfo
import ch.melrivel.scheme.sdk.retrofit.model.FindMelrivelMoreFavoriteItemsResponseInfo
import ch.melrivel.scheme.sdk.retrofit.model.MelrivelMoreFavoriteItemInfo
import ch.melrivel.walletapp.lib.modules.mobilemarketing.MobileMarketingModuleException
import ch.melrivel.walletapp.lib.modules.mobilemarketing.dto.JalleRiaItem
import ch.melrivel.walletapp.lib.modules.mobilemarketing.dto.MarketingItem
import ch.melrivel.walletapp.lib.modules.mobilemarketing.dto.WalletItem
import ch.melrivel.walletapp.lib.modules.mobilemarketing.dto.enums.ImageType
import ch.melrivel.walletapp.lib.modules.mobilemarketing.dto.enums.MarketingItemSource
import ch.melrivel.walletapp.lib.modules.payment.PaymentInfo

interface MarketingApi {

    /**
     * Unlike getBadges and getChallenges, it takes no offset or limit.
     */
    suspend fun findMelrivelMoreFavoriteItems(): ApiResult<FindMelrivelMoreFavoriteItemsResponseInfo, ErrorResponseInfo>

    @Throws(MobileMarketingModuleException::class)
    fun requestMarketingItems(
        items: Set<MarketingItem>,
        listener: MarketingItemsListener
    ): MarketingRequest

    /**
     * Same item type as loadWalletItemDetails, but with an extra forceReload flag.
     */
    @Throws(MobileMarketingModuleException::class)
    fun loadWalletItems(
        items: Set<WalletItem>,
        forceReload: Boolean,
        listener: MarketingItemsListener
    ): MarketingRequest

    @Throws(MobileMarketingModuleException::class)
    fun loadOrderMarketing(
        order: OrderDetailResponse,
        reference: String,
        listener: TransactionMarketingListener
    )

    @Throws(MobileMarketingModuleException::class)
    fun loadPaymentMarketing(
        payment: PaymentInfo,
        reference: String,
        listener: TransactionMarketingListener
    )

    /**
     * Reports through ItemsUpdateListener, the same type AnimationBatch finishes with, via
     * onItemsChanged or onError.
     */
    @Throws(MobileMarketingModuleException::class)
    fun loadAnimations(
        items: Set<MarketingItem>,
        reference: String,
        listener: ItemsUpdateListener
    )

    /**
     * Paged by offset and limit, and returns the page as a List.
     */
    suspend fun getBadges(offset: Int, limit: Int): ApiResult<List<BadgeInfo>, ErrorResponseInfo>

    /**
     * Returns the URL directly rather than through a listener, but may still throw.
     */
    @Throws(MobileMarketingModuleException::class)
    fun getImageUrl(
        item: MarketingItem,
        resolutionType: FileResolutionType,
        reference: String,
        imageType: ImageType
    ): String

    @Throws(MobileMarketingModuleException::class)
    fun loadFeaturedItem(
        item: MelrivelMoreFeaturedItem,
        listener: MarketingItemsListener
    ): MarketingRequest

    @Throws(MobileMarketingModuleException::class)
    fun updateMarketingItems(
        items: Set<MarketingItem>,
        listener: MarketingItemsListener
    ): MarketingRequest

    /**
     * Has exactly the same parameter list as loadItems. With the in-projection the callback only
     * consumes results, and its onSuccess receives a List of MarketingItem.
     */
    @Throws(MobileMarketingModuleException::class)
    fun fetchItems(
        source: MarketingItemSource,
        from: String,
        skipCache: Boolean,
        config: MarketingLoadConfig,
        callback: MarketingItemsCallback<in MarketingItem>
    )

    /**
     * Shares the ChallengeActionResult type with leaveChallenge.
     */
    suspend fun joinChallenge(challengeInfo: ChallengeInfo): ApiResult<ChallengeActionResult, ErrorResponseInfo>

    suspend fun getChallenge(challengeId: String): ApiResult<ChallengeInfo, ErrorResponseInfo>

    fun getFavoriteItemUrl(item: MelrivelMoreFavoriteItemInfo): String

    @Throws(MobileMarketingModuleException::class)
    fun loadJalleRiaItems(
        items: Set<JalleRiaItem>,
        listener: MarketingItemsListener
    ): MarketingRequest

    suspend fun getChallenges(offset: Int, limit: Int): ApiResult<List<ChallengeInfo>, ErrorResponseInfo>

    @Throws(MobileMarketingModuleException::class)
    fun loadMelrivelMoreItem(
        item: MelrivelMoreBaseItem,
        listener: MarketingItemsListener
    ): MarketingRequest

    /**
     * Takes a List where loadJalleRiaItems takes a Set, so the caller's order and any duplicates
     * pass through.
     */
    @Throws(MobileMarketingModuleException::class)
    fun loadOrderedJalleRiaItems(
        items: List<JalleRiaItem>,
        listener: MarketingItemsListener
    ): MarketingRequest

    fun getMarketingContext(): MarketingContext

    @Throws(MobileMarketingModuleException::class)
    fun loadItems(
        source: MarketingItemSource,
        from: String,
        skipCache: Boolean,
        config: MarketingLoadConfig,
        callback: MarketingItemsCallback<in MarketingItem>
    )

    /**
     * Counterpart to getMarketingContext; the outcome arrives through MarketingContextListener.
     */
    @Throws(MobileMarketingModuleException::class)
    fun updateMarketingContext(
        context: MarketingContext,
        reference: String,
        listener: MarketingContextListener
    )

    /**
     * Paged like getChallenges, but returns a single overview response instead of a list.
     */
    suspend fun getChallengesOverview(
        offset: Int,
        limit: Int
    ): ApiResult<ChallengesOverviewResponseInfo, ErrorResponseInfo>

    suspend fun leaveChallenge(challengeInfo: ChallengeInfo): ApiResult<ChallengeActionResult, ErrorResponseInfo>

    fun getItemUrl(item: MelrivelMoreBaseItem): String

    @Throws(MobileMarketingModuleException::class)
    fun loadWalletItemDetails(
        items: Set<WalletItem>,
        listener: MarketingItemsListener
    ): MarketingRequest

    fun getLoadConfig(): MarketingLoadConfig

    @Throws(MobileMarketingModuleException::class)
    fun trackEvent(event: MarketingEvent)
}
