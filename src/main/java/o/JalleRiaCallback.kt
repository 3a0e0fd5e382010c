/*
 * Resumes the PendingResult of a request to mark JalleRia items as displayed. Completion resumes
 * it with the number of items, and an error is logged and handed to the error handler before it
 * resumes it with a failure.
 */
package o

import android.text.TextUtils
import android.util.TypedValue
import android.view.ViewConfiguration
import ch.melrivel.walletapp.lib.commons.errors.ModuleError
import ch.melrivel.walletapp.lib.modules.mobilemarketing.dto.JalleRiaItem
import kotlin.Result

class JalleRiaCallback internal constructor(private var callback: PendingResult<Int>, private var marketingItemDTOList: List<JalleRiaItem>, private var loyaltyManager: MobileMarketingManager) : CompletionListener {

    override fun onError(error: ModuleError) {
        val throwable = error as Throwable
        AppLog.error("business", throwable, "markItemsAsDisplayed error", MarketingItemFormatter.describeItems(marketingItemDTOList))
        val errorHandler = MobileMarketingManager.errorHandlerOf(loyaltyManager)
        try {
            (ClassResolver.resolve(
                (11961 - TypedValue.complexToFloat(0).let { if (it > 0f) 1 else if (it == 0f) 0 else -1 }).toChar(),
                TextUtils.getOffsetBefore("", 0) + 61,
                (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 2366,
            ) as Class<*>).getMethod("onMessageChannelReady", Throwable::class.java)
                .invoke(errorHandler, throwable) as Boolean
        } catch (t: Throwable) {
            throw t.cause ?: t
        }
        // Unlike the event-posting callbacks, the handler's Boolean is discarded and the waiting
        // caller gets the failure even when the handler reports the error as handled.
        with(callback as Resumable<Int>) { resumeWith(Result.failure(throwable)) }
    }

    override fun onComplete() {
        // The value is the size of the list passed in, for example 3 for three items, not a count
        // reported by the module.
        with(callback as Resumable<Int>) { resumeWith(Result.success(marketingItemDTOList.size)) }
    }
}
