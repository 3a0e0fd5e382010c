/*
 * Declares the operations a loyalty component offers: submitting parameters, fetching merchant
 * loyalty programs, saving cards, switching programs on or off, updating text and resolving image
 * URLs. Most calls are synchronous and report their outcome through a listener or callback passed
 * in. Every member except the fetch declares LoyaltyModuleException. Only fetchMerchantLoyalties
 * suspends, and it returns either the list or error info inside an ApiResult.
 */
package o

import ch.melrivel.scheme.sdk.model.FileResolutionType
import ch.melrivel.scheme.sdk.retrofit.model.ErrorResponseInfo
import ch.melrivel.scheme.sdk.retrofit.model.MerchantLoyaltyResponseInfo
import ch.melrivel.walletapp.lib.modules.loyalty.LoyaltyModuleException
import java.util.UUID

interface LoyaltyCallback {
    @Throws(LoyaltyModuleException::class)
    fun submit(params: LoyaltyParams)
    /**
     * The out projection lets an implementation return a result typed with any subtype of List.
     */
    suspend fun fetchMerchantLoyalties(): ApiResult<out List<MerchantLoyaltyResponseInfo>, ErrorResponseInfo>

    @Throws(LoyaltyModuleException::class)
    fun saveLoyaltyCard(
        merchantLoyaltyId: UUID,
        headerColor: String?,
        cardImageUrl: String?,
        iconUrl: String?,
        listener: LoyaltyCardListener
    )

    @Throws(LoyaltyModuleException::class)
    fun activateLoyalty(merchantLoyaltyId: UUID, listener: LoyaltyStateListener)

    @Throws(LoyaltyModuleException::class)
    fun deactivateLoyalty(merchantLoyaltyId: UUID, listener: LoyaltyStateListener)

    @Throws(LoyaltyModuleException::class)
    fun updateLoyalty(merchantLoyaltyId: UUID, text: String, callback: LoyaltyUpdateCallback)

    @Throws(LoyaltyModuleException::class)
    fun processRequest(request: LoyaltyRequest)

    @Throws(LoyaltyModuleException::class)
    fun getIconUrl(
        fileResolutionType: FileResolutionType,
        merchantLoyaltyId: UUID
    ): String?

    @Throws(LoyaltyModuleException::class)
    fun getCardImageUrl(
        fileResolutionType: FileResolutionType,
        merchantLoyaltyId: UUID
    ): String?
}
