package o

import androidx.recyclerview.widget.DiffUtil
import ch.melrivel.walletapp.lib.modules.mobilemarketing.dto.WalletItem

interface ContentApi {

    /**
     * Lifecycle and metadata calls come through the inherited interfaces; the methods below add
     * view updates.
     */
    interface ContentCallback : ContentBase.Lifecycle, ContentMetadata {
        /**
         * Delivers a computed [DiffUtil.DiffResult].
         */
        fun onDiff(diff: DiffUtil.DiffResult)

        fun onReset()

        fun onRefresh()

        fun onHidden()

    }

    /**
     * Wallet item selection arrives through the generic listener typed to WalletItem.
     */
    interface WalletContentListener : ContentBase.ContentListener<WalletItem> {

        fun onWalletRefresh()

        /**
         * Registers the [callback] used to reach the view later on.
         */
        fun setContentCallback(callback: ContentCallback)
    }

    /**
     * Declares no members.
     */
    interface Marker
}
