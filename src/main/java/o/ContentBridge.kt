package o

import ch.melrivel.walletapp.lib.modules.mobilemarketing.dto.enums.MarketingItemSource

/** Hands a marketing content screen its navigator ([WalletNavigationTask] opens the wallet's items through it). */
interface ContentBridge {
    val navigator: Navigator

    /** Opens the items of one marketing source. */
    interface Navigator {
        fun onSourceSelected(source: MarketingItemSource)
    }
}
