/*
 * Callback that receives either a more-items lookup response or a module error.
 */
package o

import ch.melrivel.scheme.sdk.model.FindMelrivelMoreItemsResponse
import ch.melrivel.walletapp.lib.commons.errors.ModuleError

interface MoreItemsCallback {
    fun onSuccess(response: FindMelrivelMoreItemsResponse)

    fun onError(error: ModuleError)
}
