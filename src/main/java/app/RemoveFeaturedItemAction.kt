/*
 * Wraps removal of a featured item as a Boolean suspend action. Its lambda runs
 * RemoveFeaturedItemFunction under withScreenInvocationLock, and it overrides defaultResult to
 * return false.
 */
package app

import ch.melrivel.scheme.sdk.model.MelrivelMoreFeaturedItem

class RemoveFeaturedItemAction(
        melrivelMoreFeaturedItem: MelrivelMoreFeaturedItem,
        mobileMarketingServiceHelper: MobileMarketingServiceHelper,
) :
        SuspendAction<Boolean>(
                {
                    withScreenInvocationLock(
                            RemoveFeaturedItemFunction(
                                    melrivelMoreFeaturedItem,
                                    mobileMarketingServiceHelper,
                            ))
                }) {
    override fun defaultResult(): Boolean = false
}
