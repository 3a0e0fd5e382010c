package common

import ch.melrivel.walletapp.lib.commons.errors.ModuleError

/**
 * Shows the module errors raised on the registration screens; either action may be null, and
 * the handler then offers no such button.
 */
interface RegistrationErrorHandler {
    fun onModuleError(module: ModuleError?, showMore: Runnable?, showContactSupport: Runnable?)
}
