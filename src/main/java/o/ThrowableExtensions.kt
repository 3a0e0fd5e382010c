/*
 * Treats a ModuleError with the no-internet key, or any MelrivelCancellationException, as a
 * missing-connection error.
 */
package o

import ch.melrivel.payment.business.securitylibrary.network.exceptions.MelrivelCancellationException
import ch.melrivel.walletapp.lib.commons.errors.ModuleError

internal val Throwable.isNoInternetError
    get() = this is ModuleError && key == "pkapp_twintlibrary_network_error_noInternetConnection" ||
        this is MelrivelCancellationException
