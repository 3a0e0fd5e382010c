/*
 * Reports the result of removing stamp cards from the wallet as RemoveStampCards events.
 * Completion posts the removed items copied into a list. A start failure is posted directly as a
 * failure. A module error is logged with the card descriptions, offered to the error handler, and
 * posted as a failure only when the handler returns false.
 */
package o

import android.graphics.Color
import android.view.View
import android.view.ViewConfiguration
import ch.melrivel.walletapp.lib.commons.errors.ModuleError
import ch.melrivel.walletapp.lib.modules.mobilemarketing.MobileMarketingModuleException
import ch.melrivel.walletapp.lib.modules.mobilemarketing.dto.WalletItem

class RemoveStampCardsCallback(private val walletStampCardItems: Set<WalletItem>, private val loyaltyManager: MobileMarketingManager) : WalletOperationListener {

    override fun onError(error: ModuleError) {
        val throwable = error as Throwable
        AppLog.error("business", throwable, "removeStampCardsFromWallet error", MarketingItemFormatter.describeItems(walletStampCardItems))
        val errorHandler = MobileMarketingManager.errorHandlerOf(loyaltyManager)
        val isHandled = try {
            (ClassResolver.resolve(
                ((ViewConfiguration.getScrollBarFadeDuration() shr 16) + 11961).toChar(),
                Color.green(0) + 61,
                2366 - View.resolveSizeAndState(0, 0, 0),
            ) as Class<*>).getMethod("onMessageChannelReady", Throwable::class.java)
                .invoke(errorHandler, throwable) as Boolean
        } catch (t: Throwable) {
            // Unwrapping the reflection wrapper lets the handler's own exception propagate, and no
            // failure event is posted in that case.
            throw t.cause ?: t
        }
        if (!isHandled) {
            MobileMarketingManager.eventBusOf(loyaltyManager).post(MarketingEventType.RemoveStampCards.toEvent(Outcome.Failure(throwable)))
        }
    }

    override fun onStartFailed(exception: MobileMarketingModuleException) {
        // No error handler is consulted for a start failure.
        MobileMarketingManager.eventBusOf(loyaltyManager).post(MarketingEventType.RemoveStampCards.toEvent(Outcome.Failure(exception)))
    }

    override fun onComplete() {
        AppLog.debug("business", "removeStampCardsFromWallet success", MarketingItemFormatter.describeItems(walletStampCardItems))
        // The set is copied into an ArrayList so the success event carries a list.
        MobileMarketingManager.eventBusOf(loyaltyManager).post(MarketingEventType.RemoveStampCards.toEvent(Outcome.Success(ArrayList(walletStampCardItems))))
    }

}
