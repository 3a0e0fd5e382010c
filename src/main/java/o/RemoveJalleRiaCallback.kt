/*
 * Logs the outcome of removing items from JalleRia and posts no events. On a module error it also
 * consults the error handler and discards the handler's Boolean. A start failure is only logged,
 * so nothing reaches subscribers either way.
 */
package o

import android.os.SystemClock
import android.text.TextUtils
import ch.melrivel.walletapp.lib.commons.errors.ModuleError
import ch.melrivel.walletapp.lib.modules.mobilemarketing.MobileMarketingModuleException
import ch.melrivel.walletapp.lib.modules.mobilemarketing.dto.JalleRiaItem

class RemoveJalleRiaCallback(private val marketingItemDTOList: Set<JalleRiaItem>, private val loyaltyManager: MobileMarketingManager) : WalletOperationListener {
    override fun onError(error: ModuleError) {
        val throwable = error as Throwable
        AppLog.error("business", throwable, "removeItemsFromJalleRia error", MarketingItemFormatter.describeItems(marketingItemDTOList))
        val errorHandler = MobileMarketingManager.errorHandlerOf(loyaltyManager)
        try {
            (ClassResolver.resolve(
                (SystemClock.elapsedRealtimeNanos().compareTo(0L) + 11960).toChar(),
                TextUtils.indexOf("", '0') + 62,
                2367 - SystemClock.elapsedRealtime().compareTo(0L),
            ) as Class<*>).getMethod("onMessageChannelReady", Throwable::class.java)
                .invoke(errorHandler, throwable) as Boolean
        } catch (t: Throwable) {
            // The reflective call's cause is rethrown, so a failure inside the handler is the only
            // way an error leaves this callback.
            throw t.cause ?: t
        }
    }

    override fun onStartFailed(exception: MobileMarketingModuleException) {
        // A start failure is logged at error level together with the item descriptions.
        AppLog.error("business", exception, "removeItemsFromJalleRia failed to start", MarketingItemFormatter.describeItems(marketingItemDTOList))
    }

    override fun onComplete() {
        AppLog.debug("business", "removeItemsFromJalleRia success", MarketingItemFormatter.describeItems(marketingItemDTOList))
    }
}
