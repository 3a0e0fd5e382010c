/*
 * Serves as a one-argument function that asks the marketing module to remove a featured item and
 * resumes the given PendingResult through CancellableFeaturedItemCallback.
 */
package o

import ch.melrivel.scheme.sdk.model.MelrivelMoreFeaturedItem
import kotlin.jvm.internal.Lambda

class RemoveFeaturedItemFunction(private val melrivelMoreFeaturedItem: MelrivelMoreFeaturedItem, private val loyaltyManager: MobileMarketingManager) : Lambda<Any?>(1), (PendingResult<Boolean>) -> Any? {
    override fun invoke(continuation: PendingResult<Boolean>): Any? {
        AppLog.debug("business", "removeFeaturedItem: $melrivelMoreFeaturedItem")
        // No exception is caught here, so a module refusal propagates to whoever invokes the
        // function.
        return MobileMarketingManager.moduleOf(loyaltyManager).removeFeaturedItem(melrivelMoreFeaturedItem, CancellableFeaturedItemCallback(continuation))
    }
}
