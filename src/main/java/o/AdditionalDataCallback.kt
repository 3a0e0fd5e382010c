/*
 * Reports the result of fetching additional data for a set of marketing items as AdditionalData
 * events on the manager's bus. Success posts the original items, copied into a list, not any
 * fetched data. An error is offered to the error handler, whose Boolean result decides whether a
 * failure event is posted.
 */
package o

import android.os.Process
import android.text.TextUtils
import android.util.TypedValue
import ch.melrivel.walletapp.lib.commons.errors.ModuleError
import ch.melrivel.walletapp.lib.modules.mobilemarketing.dto.MarketingItem

class AdditionalDataCallback(private val loyaltyManager: MobileMarketingManager, private val marketingItemDTOList: Set<MarketingItem>) : AdditionalDataListener {
    override fun onError(error: ModuleError) {
        // Only a plain debug line is written here; the error itself reaches the log only if the
        // handler records it.
        AppLog.debug("business", "getAdditionalDataForMarketingItems error")
        val errorHandler = MobileMarketingManager.errorHandlerOf(loyaltyManager)
        val throwable = error as Throwable
        val isHandled = try {
            (ClassResolver.resolve(
                (11961 - (Process.myTid() shr 22)).toChar(),
                TextUtils.lastIndexOf("", '0', 0) + 62,
                2366 - TypedValue.complexToFloat(0).let { if (it > 0f) 1 else if (it == 0f) 0 else -1 },
            ) as Class<*>).getMethod("onMessageChannelReady", Throwable::class.java)
                .invoke(errorHandler, throwable) as Boolean
        } catch (t: Throwable) {
            // The cause of the reflective call's exception is rethrown, so a failure inside the
            // handler propagates out of onError instead of being reported on the bus.
            throw t.cause ?: t
        }
        if (!isHandled) {
            MobileMarketingManager.eventBusOf(loyaltyManager).post(MarketingEventType.AdditionalData.toEvent(Outcome.Failure(throwable)))
        }
    }

    override fun onSuccess() {
        AppLog.debug("business", "getAdditionalDataForMarketingItems success")
        MobileMarketingManager.eventBusOf(loyaltyManager).post(MarketingEventType.AdditionalData.toEvent(Outcome.Success(ArrayList(marketingItemDTOList))))
    }
}
