package o

import ch.melrivel.payment.ui.activities.mobilemarketing.MarketingItemAndMessageWrapper
import ch.melrivel.walletapp.lib.modules.mobilemarketing.dto.MarketplaceItem
import ch.melrivel.walletapp.lib.modules.mobilemarketing.dto.WalletItem

/** The marketing content's listener (ContentRouter) and the observer it shows the chosen content on (NoOpCallback when none). */
interface ContentContract {
    interface ContentListener {
        fun onMarketplaceItemSelected(item: MarketplaceItem)

        fun setObserver(callback: ContentObserver)

        fun onWalletItemSelected(item: WalletItem)

        fun onNavigationCleared()

        fun onDismissed()
    }

    interface ContentObserver {
        fun showContent(message: MarketingItemAndMessageWrapper<*, *>)

        fun hideContent()

        fun clearContent()
    }
}
