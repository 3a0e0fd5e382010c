/*
 * Reports a module's outcome as either success or a failure carrying a ModuleError.
 */
package core

import ch.melrivel.walletapp.lib.commons.errors.ModuleError

interface ModuleResultCallback {

    public fun onSuccess()

    public fun onError(error: ModuleError)
}
