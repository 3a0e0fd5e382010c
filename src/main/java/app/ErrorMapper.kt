package app

import ch.melrivel.walletapp.lib.modules.backendcommunication.errors.BackendModuleError
import ch.melrivel.walletapp.lib.modules.backendcommunication.errors.technical.BackendModuleUnexpectedResponseError
import retrofit2.Response

object ErrorMapper {
    /** An error answer whose body could not be read: an unexpected response, with its status. */
    fun toBackendError(response: Response<*>, e: Exception): BackendModuleError =
        BackendModuleUnexpectedResponseError("HTTP ${response.code()}", e)
}
