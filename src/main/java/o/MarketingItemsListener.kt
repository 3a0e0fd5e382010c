package o

import ch.melrivel.walletapp.lib.commons.errors.ModuleError
import ch.melrivel.walletapp.lib.modules.mobilemarketing.dto.MarketingItem

/**
 * Answer of a marketing items request: the loaded items, or the error that ended the request.
 */
interface MarketingItemsListener {
    fun onSuccess(pair: List<MarketingItem>)

    fun onError(error: ModuleError)
}
