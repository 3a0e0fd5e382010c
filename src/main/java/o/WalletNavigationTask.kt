/*
 * Runnable that, when run, tells the bridge's navigator the wallet source was selected.
 */
package o

import ch.melrivel.walletapp.lib.modules.mobilemarketing.dto.enums.MarketingItemSource

internal class WalletNavigationTask(private val bridge: ContentBridge) : Runnable {
    override fun run() {
        this.bridge.navigator.onSourceSelected(MarketingItemSource.WALLET)
    }
}
