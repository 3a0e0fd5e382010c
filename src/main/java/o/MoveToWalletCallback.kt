/*
 * Reports the result of moving marketing items to the wallet as MoveToWallet events. Completion
 * posts the items copied into a list. A start failure posts the exception directly. A module error
 * is logged with the item descriptions, offered to the error handler, and posted as a failure only
 * when the handler returns false. The manager's moveToWallet builds this callback for a single
 * item.
 */
package o

import android.graphics.Color
import android.os.Process
import android.os.SystemClock
import ch.melrivel.walletapp.lib.commons.errors.ModuleError
import ch.melrivel.walletapp.lib.modules.mobilemarketing.MobileMarketingModuleException
import ch.melrivel.walletapp.lib.modules.mobilemarketing.dto.MarketingItem

class MoveToWalletCallback internal constructor(private val marketingItems: Set<MarketingItem>, private val loyaltyManager: MobileMarketingManager) : WalletOperationListener {

    override fun onError(error: ModuleError) {
        val throwable = error as Throwable
        AppLog.error("business", throwable, "moveToWallet error", MarketingItemFormatter.describeItems(marketingItems))
        val errorHandler = MobileMarketingManager.errorHandlerOf(loyaltyManager)
        val isHandled = try {
            (ClassResolver.resolve(
                (11962 - SystemClock.uptimeMillis().compareTo(0L)).toChar(),
                62 - Process.getElapsedCpuTime().compareTo(0L),
                Color.green(0) + 2366,
            ) as Class<*>).getMethod("onMessageChannelReady", Throwable::class.java)
                .invoke(errorHandler, throwable) as Boolean
        } catch (t: Throwable) {
            // Reflection wraps the handler's exception, so the cause is rethrown. A handler
            // failure therefore leaves onError without any event.
            throw t.cause ?: t
        }
        if (!isHandled) {
            MobileMarketingManager.eventBusOf(loyaltyManager).post(MarketingEventType.MoveToWallet.toEvent(Outcome.Failure(throwable)))
        }
    }

    override fun onStartFailed(exception: MobileMarketingModuleException) {
        MobileMarketingManager.eventBusOf(loyaltyManager).post(MarketingEventType.MoveToWallet.toEvent(Outcome.Failure(exception)))
    }

    override fun onComplete() {
        AppLog.debug("business", "moveToWallet success", MarketingItemFormatter.describeItems(marketingItems))
        // The ArrayList copy gives subscribers a list independent of the callback's set.
        MobileMarketingManager.eventBusOf(loyaltyManager).post(MarketingEventType.MoveToWallet.toEvent(Outcome.Success(ArrayList(marketingItems))))
    }
}
