package o

import ch.melrivel.walletapp.lib.commons.errors.ModuleError

/**
 * Told once per batch: onItemsChanged when any item was updated, otherwise onError.
 */
interface ItemsUpdateListener {
    fun onItemsChanged()

    fun onError(error: ModuleError)
}
