package app

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import ch.melrivel.payment.ui.activities.mobilemarketing.coupons.fragments.CouponsTab
import ch.melrivel.scheme.sdk.model.SASMessageStatus
import ch.melrivel.scheme.sdk.retrofit.api.SmartphoneNetworkService
import ch.melrivel.scheme.sdk.retrofit.model.SASMessageStatusInfo
import ch.melrivel.scheme.sdk.retrofit.model.WalletMessageDataFromSASInfo
import ch.melrivel.walletapp.lib.modules.mobilemarketing.dto.WalletItem
import common.ActivatedCoupons
import common.BusEvents
import common.LiveDataBus
import o.SdkRetrofitClient

/**
 * The activated coupons (ActivatedCouponsFragment): the user's wallet messages from the scheme
 * backend, loaded again whenever the user switches to their tab (as o.ActivatedTabObserver does
 * for the wallet items), where a coupon activated on the other tab shows up.
 */
class ActivatedCouponsPresenter(
    private val service: SmartphoneNetworkService,
    private val bus: LiveDataBus,
) : CouponListPresenter<WalletItem>(), ActivatedCoupons.Presenter {
    private val json = SdkRetrofitClient.moshiBuilder().build().adapter(WalletMessageDataFromSASInfo::class.java)

    override fun onViewAttached(owner: LifecycleOwner) {
        bus.subscribe(BusEvents.CouponsTabSelected, Observer { tab -> if (tab == CouponsTab.ACTIVATED) refresh() }, owner, false)
    }

    override suspend fun fetch(): List<WalletItem>? {
        val answer = service.findWalletMessageViaSAS()
        if (!answer.isSuccessful) {
            return null
        }
        return answer.body()?.items.orEmpty().mapIndexed { position, message ->
            WalletItem(message.messageId).fromSas(json.toJson(message), message.contentId, position).apply {
                // As the wallet service stores it: anything but activated is stored.
                status = if (message.messageStatus == SASMessageStatusInfo.ACTIVATED) SASMessageStatus.ACTIVATED else SASMessageStatus.STORED
            }
        }
    }
}
