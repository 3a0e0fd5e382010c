/*
 * Tracks whether a backend action is idle or failed, with an optional error.
 */
package o

import ch.melrivel.walletapp.lib.modules.backendcommunication.errors.BackendModuleError

sealed interface ActionState {
    object Idle : ActionState
    data class Error(val actionError: BackendModuleError?) : ActionState
}
