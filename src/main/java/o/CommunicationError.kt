/*
 * Carries a BackendModuleError as an ErrorType, constructible only within this module.
 */
package o

import ch.melrivel.walletapp.lib.modules.backendcommunication.errors.BackendModuleError

data class CommunicationError internal constructor(
    val exception: BackendModuleError,
) : ErrorType
