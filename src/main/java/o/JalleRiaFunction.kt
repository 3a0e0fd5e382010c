/*
 * Serves as a one-argument function that starts marking JalleRia items as displayed for a given
 * PendingResult and returns the module's request handle.
 */
package o

import ch.melrivel.walletapp.lib.modules.mobilemarketing.MobileMarketingModuleException
import ch.melrivel.walletapp.lib.modules.mobilemarketing.dto.JalleRiaItem
import kotlin.Result
import kotlin.jvm.internal.Lambda

class JalleRiaFunction(private val loyaltyManager: MobileMarketingManager, private val marketingItemDTOList: List<JalleRiaItem>) : Lambda<RequestHandle?>(1), (PendingResult<Int>) -> RequestHandle? {
    override fun invoke(continuation: PendingResult<Int>): RequestHandle? {
        val callback = JalleRiaCallback(continuation, marketingItemDTOList, loyaltyManager)
        var result: RequestHandle? = null
        try {
            result = MobileMarketingManager.moduleOf(loyaltyManager).markJalleRiaItemsAsDisplayed(marketingItemDTOList, callback)
        } catch (e: MobileMarketingModuleException) {
            AppLog.warn("business", e)
            // A synchronous refusal by the module resumes the continuation with that exception,
            // and the function returns null, so the caller still gets a result when no request was
            // started.
            with(continuation as Resumable<Int>) { resumeWith(Result.failure(e)) }
        }

        return result
    }
}
