/*
 * Logs the outcome of marking marketing items as displayed and posts no events. On error it
 * consults the error handler, whose Boolean result is ignored, so the caller learns nothing beyond
 * what the handler does.
 */
package o

import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import ch.melrivel.walletapp.lib.commons.errors.ModuleError
import ch.melrivel.walletapp.lib.modules.mobilemarketing.dto.MarketingItem

class MarkItemsDisplayedCallback internal constructor(private val marketingItems: Set<MarketingItem>, private val loyaltyManager: MobileMarketingManager) : CompletionListener {

    override fun onError(error: ModuleError) {
        val throwable = error as Throwable
        AppLog.error("business", throwable, "markItemsAsDisplayed error", MarketingItemFormatter.describeItems(marketingItems))
        val errorHandler = MobileMarketingManager.errorHandlerOf(loyaltyManager)
        try {
            (ClassResolver.resolve(
                (11961 - TextUtils.getCapsMode("", 0, 0)).toChar(),
                View.resolveSize(0, 0) + 61,
                (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 2366,
            ) as Class<*>).getMethod("onMessageChannelReady", Throwable::class.java)
                .invoke(errorHandler, throwable) as Boolean
        } catch (t: Throwable) {
            // A failure inside the handler is rethrown as its cause and leaves this callback.
            throw t.cause ?: t
        }
    }

    override fun onComplete() {
        // Completion only writes a debug line with the item descriptions.
        AppLog.debug("business", "markItemsAsDisplayed success", MarketingItemFormatter.describeItems(marketingItems))
    }
}
