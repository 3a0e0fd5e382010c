/*
 * Reports the marketing items redeemed in the last transaction as RedeemedItems events. Success
 * posts a RedeemedItemsDetail that pairs the returned items with the stored order detail, so
 * subscribers get both together. An error is logged with the order's UUID, offered to the error
 * handler, and posted as a failure only when the handler returns false.
 */
package o

import android.graphics.Color
import android.os.Process
import android.view.ViewConfiguration
import ch.melrivel.scheme.sdk.model.OrderDetailResponse
import ch.melrivel.walletapp.lib.commons.errors.ModuleError
import ch.melrivel.walletapp.lib.modules.mobilemarketing.dto.MarketingItem

class RedeemedItemsCallback(private val lastTransactionOrderDetail: OrderDetailResponse, private val loyaltyManager: MobileMarketingManager) : MarketingItemsListener {
    override fun onSuccess(result: List<MarketingItem>) {
        // The order UUID is logged next to the items so that one transaction's redemptions can be
        // traced.
        AppLog.debug("business", "getRedeemedMarketingItems success", " orderUuid: ", lastTransactionOrderDetail.orderUuid, MarketingItemFormatter.describeItems(result))
        // The module's list is passed into RedeemedItemsDetail without an ArrayList copy.
        MobileMarketingManager.eventBusOf(loyaltyManager).post(MarketingEventType.RedeemedItems.toEvent(Outcome.Success(RedeemedItemsDetail(result, lastTransactionOrderDetail))))
    }

    override fun onError(error: ModuleError) {
        val throwable = error as Throwable
        AppLog.error("business", throwable, "getRedeemedMarketingItems error", " orderUuid: ", lastTransactionOrderDetail.orderUuid)
        val errorHandler = MobileMarketingManager.errorHandlerOf(loyaltyManager)
        val isHandled = try {
            (ClassResolver.resolve(
                (11961 - (Process.myTid() shr 22)).toChar(),
                61 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                2366 - Color.red(0),
            ) as Class<*>).getMethod("onMessageChannelReady", Throwable::class.java)
                .invoke(errorHandler, throwable) as Boolean
        } catch (t: Throwable) {
            // A failure inside the handler escapes as its unwrapped cause, and then no failure
            // event is posted.
            throw t.cause ?: t
        }
        if (!isHandled) {
            MobileMarketingManager.eventBusOf(loyaltyManager).post(MarketingEventType.RedeemedItems.toEvent(Outcome.Failure(throwable)))
        }
    }
}
