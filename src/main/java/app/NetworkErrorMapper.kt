package app

import ch.melrivel.walletapp.lib.modules.backendcommunication.errors.BackendModuleError
import ch.melrivel.walletapp.lib.modules.backendcommunication.implementation.ResponseErrorFactory

object NetworkErrorMapper {
    /** A call that got no answer: the network error of its exception (certificates, timeout, no connection). */
    fun toNetworkError(e: Exception): BackendModuleError = ResponseErrorFactory.INSTANCE.createResponseFailure(e)
}
