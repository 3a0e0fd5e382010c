/*
 * Reports the marketing items that are candidates for redemption in a payment as
 * RedemptionCandidates events. Success posts the module's list as received. An error is logged
 * with the payment's order UUID, offered to the error handler, and posted as a failure only when
 * the handler returns false.
 */
package o

import android.os.SystemClock
import android.view.View
import android.widget.ExpandableListView
import ch.melrivel.walletapp.lib.commons.errors.ModuleError
import ch.melrivel.walletapp.lib.modules.mobilemarketing.dto.MarketingItem
import ch.melrivel.walletapp.lib.modules.payment.PaymentInfo

class RedemptionCandidatesCallback(private val templateData: PaymentInfo, private val loyaltyManager: MobileMarketingManager) : MarketingItemsListener {
    override fun onSuccess(pair: List<MarketingItem>) {
        AppLog.debug("business", "getRedemptionCandidates success", " orderUuid: ", templateData.orderUuid, MarketingItemFormatter.describeItems(pair))
        // Unlike most callbacks here, the list is posted as received, so subscribers share it with
        // the module.
        MobileMarketingManager.eventBusOf(loyaltyManager).post(MarketingEventType.RedemptionCandidates.toEvent(Outcome.Success(pair)))
    }

    override fun onError(error: ModuleError) {
        // The error is logged at debug level without the throwable, so the exception is visible
        // only through the handler or the failure event.
        AppLog.debug("business", "getRedemptionCandidates error ", " orderUuid: ", templateData.orderUuid)
        val errorHandler = MobileMarketingManager.errorHandlerOf(loyaltyManager)
        val throwable = error as Throwable
        val isHandled = try {
            (ClassResolver.resolve(
                (SystemClock.elapsedRealtime().compareTo(0L) + 11960).toChar(),
                61 - ExpandableListView.getPackedPositionGroup(0L),
                View.combineMeasuredStates(0, 0) + 2366,
            ) as Class<*>).getMethod("onMessageChannelReady", Throwable::class.java)
                .invoke(errorHandler, throwable) as Boolean
        } catch (t: Throwable) {
            // The handler's own exception is rethrown after unwrapping the reflection wrapper.
            throw t.cause ?: t
        }
        if (!isHandled) {
            MobileMarketingManager.eventBusOf(loyaltyManager).post(MarketingEventType.RedemptionCandidates.toEvent(Outcome.Failure(throwable)))
        }
    }
}
