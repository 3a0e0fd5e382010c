/*
 * Receives an item load's result: the list of items, or else a ModuleError.
 */
package o

import ch.melrivel.walletapp.lib.commons.errors.ModuleError
import ch.melrivel.walletapp.lib.modules.mobilemarketing.dto.MarketingItem

interface MarketingItemsCallback<T : MarketingItem> {
    fun onSuccess(items: List<T>)
    fun onError(error: ModuleError)
}
