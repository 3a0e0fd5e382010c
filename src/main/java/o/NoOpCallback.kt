/*
 * Observer that ignores every show, hide and clear call, serving as a harmless default.
 */
package o

import ch.melrivel.payment.ui.activities.mobilemarketing.MarketingItemAndMessageWrapper

internal class NoOpCallback : ContentContract.ContentObserver {

    override fun showContent(message: MarketingItemAndMessageWrapper<*, *>) {
    }

    override fun hideContent() {
    }

    override fun clearContent() {
    }
}
