/*
 * Reports stamp-card results under the event type chosen by the manager's getStampCards, either
 * MarketplaceStampCards or WalletStampCards. Success posts a copied list, and an error is logged,
 * offered to the error handler, and posted as a failure only when the handler returns false.
 */
package o

import android.view.ViewConfiguration
import android.widget.ExpandableListView
import ch.melrivel.walletapp.lib.commons.errors.ModuleError
import ch.melrivel.walletapp.lib.modules.mobilemarketing.dto.MarketingItem

class StampCardsCallback internal constructor(private val eventType: MarketingEventType<Outcome<List<MarketingItem>, Throwable>>, private val loyaltyManager: MobileMarketingManager) : MarketingItemsCallback<MarketingItem> {

    override fun onSuccess(result: List<MarketingItem>) {
        // eventType is interpolated, so the log line shows which source the cards came from.
        AppLog.debug("business", "$eventType success ${MarketingItemFormatter.describeItems(result)}")
        MobileMarketingManager.eventBusOf(loyaltyManager).post(eventType.toEvent(Outcome.Success(ArrayList(result))))
    }

    override fun onError(exception: ModuleError) {
        val throwable = exception as Throwable
        AppLog.error("business", throwable, "$eventType error")
        val errorHandler = MobileMarketingManager.errorHandlerOf(loyaltyManager)
        val isHandled = try {
            (ClassResolver.resolve(
                (11962 - ViewConfiguration.getScrollFriction().let { if (it > 0f) 1 else if (it == 0f) 0 else -1 }).toChar(),
                (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 61,
                2365 - ExpandableListView.getPackedPositionChild(0L),
            ) as Class<*>).getMethod("onMessageChannelReady", Throwable::class.java)
                .invoke(errorHandler, throwable) as Boolean
        } catch (t: Throwable) {
            // A handler failure escapes as its unwrapped cause instead of becoming a failure
            // event.
            throw t.cause ?: t
        }
        if (!isHandled) {
            MobileMarketingManager.eventBusOf(loyaltyManager).post(eventType.toEvent(Outcome.Failure(throwable)))
        }
    }
}
