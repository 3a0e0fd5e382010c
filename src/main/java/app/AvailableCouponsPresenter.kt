package app

import ch.melrivel.payment.ui.activities.mobilemarketing.coupons.CouponsListItemViewHolder
import ch.melrivel.scheme.sdk.retrofit.api.SmartphoneNetworkService
import ch.melrivel.scheme.sdk.retrofit.model.MarketplaceMessageDataFromSASInfo
import ch.melrivel.scheme.sdk.retrofit.model.MessageStatusSASUpdateDataInfo
import ch.melrivel.scheme.sdk.retrofit.model.SASMessagePlayoutScreenInfo
import ch.melrivel.scheme.sdk.retrofit.model.SASMessageStatusActionInfo
import ch.melrivel.scheme.sdk.retrofit.model.SASMessagesUpdateRequestInfo
import ch.melrivel.walletapp.lib.modules.mobilemarketing.dto.MarketplaceItem
import common.AvailableCoupons
import common.EncryptedPreferencesManager
import o.SdkRetrofitClient
import o.SettingKey

/**
 * The coupons not yet activated (AvailableCouponsFragment): the scheme backend's marketplace
 * messages, asked for as the user chose about third-party offers in the settings; with offers
 * turned off the list shows the way to that setting instead. A swiped row's coupon is activated
 * (its status set to activateMarketplace), so it leaves this list for the activated one.
 */
class AvailableCouponsPresenter(
    private val service: SmartphoneNetworkService,
    private val preferences: EncryptedPreferencesManager,
) : CouponListPresenter<MarketplaceItem>(), AvailableCoupons.Presenter {
    private val json = SdkRetrofitClient.moshiBuilder().build().adapter(MarketplaceMessageDataFromSASInfo::class.java)

    override fun offersEnabled(): Boolean = preferences.get(SettingKey.AcceptThirdPartyOffers)

    override suspend fun fetch(): List<MarketplaceItem>? {
        val answer = service.findMarketplaceMessagesViaSAS(offersEnabled(), null, null)
        // A marketplace item's id is its message type id.
        if (!answer.isSuccessful) {
            return null
        }
        return answer.body()?.items.orEmpty().mapIndexed { position, message ->
            MarketplaceItem(message.messageTypeId).fromSas(json.toJson(message), message.contentId, position)
        }
    }

    override fun onCouponSwiped(holder: CouponsListItemViewHolder<*>) {
        val item = holder.item as? MarketplaceItem ?: return
        launch {
            val update = MessageStatusSASUpdateDataInfo(item.messageTypeId, SASMessageStatusActionInfo.activateMarketplace,
                screen = SASMessagePlayoutScreenInfo.marketplace)
            runCatching { service.updateMessageStatusesViaSAS(SASMessagesUpdateRequestInfo(listOf(update))) }
            // The list shows the outcome: the coupon is gone, or back in place when it failed.
            refresh()
        }
    }
}
