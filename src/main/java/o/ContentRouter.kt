/*
 * Routes content events to one replaceable observer: a chosen marketplace or wallet item is
 * wrapped in its matching message and passed to showContent, while cleared navigation and
 * dismissal map to clearContent and hideContent. Being activity-scoped, one router and its
 * observer are shared within an activity.
 */
package o

import ch.melrivel.injection.annotation.scope.ActivityScoped
import ch.melrivel.payment.ui.activities.mobilemarketing.MarketplaceContentMessage
import ch.melrivel.payment.ui.activities.mobilemarketing.WalletContentMessage
import ch.melrivel.walletapp.lib.modules.mobilemarketing.dto.MarketplaceItem
import ch.melrivel.walletapp.lib.modules.mobilemarketing.dto.WalletItem
import javax.inject.Inject

@ActivityScoped
internal class ContentRouter @Inject constructor() : ContentContract.ContentListener  {
    /**
     * Starts as a no-op observer, so events that arrive before setObserver are dropped instead of
     * needing a null check.
     */
    private var observer: ContentContract.ContentObserver = NoOpCallback()
    override fun onMarketplaceItemSelected(item: MarketplaceItem) {
        this.observer.showContent(MarketplaceContentMessage(item))
    }

    override fun setObserver(callback: ContentContract.ContentObserver) {
        this.observer = callback
    }

    override fun onWalletItemSelected(item: WalletItem) {
        this.observer.showContent(WalletContentMessage(item))
    }

    override fun onNavigationCleared() {
        this.observer.clearContent()
    }

    override fun onDismissed() {
        this.observer.hideContent()
    }
}
