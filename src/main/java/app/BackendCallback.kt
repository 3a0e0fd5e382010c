/*
 * Callback contract that receives either a typed success result or a BackendModuleError.
 */
package app

import ch.melrivel.walletapp.lib.modules.backendcommunication.errors.BackendModuleError

interface BackendCallback<T> {
    fun onSuccess(result: T)
    fun onError(error: BackendModuleError)
}
