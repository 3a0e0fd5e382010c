/*
 * Reports the result of activating a set of wallet items as coupons for the next payment, as
 * ActivateCoupons events on the manager's event bus. On completion the items are posted as a
 * success. When the operation fails to start, the exception is posted as a failure with no handler
 * step. On a module error, the error is logged and offered to the manager's error handler through
 * a reflectively resolved onMessageChannelReady method. A failure is posted only when the handler
 * returns false.
 */
package o

import android.os.SystemClock
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import ch.melrivel.walletapp.lib.commons.errors.ModuleError
import ch.melrivel.walletapp.lib.modules.mobilemarketing.MobileMarketingModuleException
import ch.melrivel.walletapp.lib.modules.mobilemarketing.dto.WalletItem

class ActivateCouponsCallback(private val walletItems: Set<WalletItem>, private val loyaltyManager: MobileMarketingManager) : WalletOperationListener {
    override fun onError(error: ModuleError) {
        val throwable = error as Throwable
        AppLog.error("business", throwable, "activateCouponsForNextPayment error", MarketingItemFormatter.describeItems(walletItems))
        val errorHandler = MobileMarketingManager.errorHandlerOf(loyaltyManager)
        val isHandled = try {
            (ClassResolver.resolve(
                ((ViewConfiguration.getJumpTapTimeout() shr 16) + 11961).toChar(),
                ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 62,
                2367 - SystemClock.elapsedRealtime().compareTo(0L),
            ) as Class<*>).getMethod("onMessageChannelReady", Throwable::class.java)
                .invoke(errorHandler, throwable) as Boolean
        } catch (t: Throwable) {
            // Reflection wraps an exception thrown inside the handler, so its cause is rethrown to
            // surface the handler's own exception; a failure without a cause is rethrown
            // unchanged.
            throw t.cause ?: t
        }
        if (!isHandled) {
            MobileMarketingManager.eventBusOf(loyaltyManager).post(MarketingEventType.ActivateCoupons.toEvent(Outcome.Failure(throwable)))
        }
    }

    override fun onStartFailed(exception: MobileMarketingModuleException) {
        MobileMarketingManager.eventBusOf(loyaltyManager).post(MarketingEventType.ActivateCoupons.toEvent(Outcome.Failure(exception)))
    }

    override fun onComplete() {
        AppLog.debug("business", "activateCouponsForNextPayment success", MarketingItemFormatter.describeItems(walletItems))
        // The set is copied into an ArrayList, so the event carries a list snapshot rather than
        // the callback's own set.
        MobileMarketingManager.eventBusOf(loyaltyManager).post(MarketingEventType.ActivateCoupons.toEvent(Outcome.Success(ArrayList(walletItems))))
    }
}
