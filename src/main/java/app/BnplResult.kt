package app

import ch.melrivel.walletapp.lib.modules.backendcommunication.errors.BackendModuleError

/**
 * The outcome of a pay-later (BNPL) backend call: a success with its body (which may be null), an
 * HTTP error with the error body the backend sent, or a failure before an answer was read.
 */
sealed class BnplResult<out T, out E> {
    data class Success<out T>(val value: T?, val code: Int) : BnplResult<T, Nothing>()

    data class HttpError<out E>(val error: E?, val code: Int) : BnplResult<Nothing, E>()

    data class Failure(val backendModuleError: BackendModuleError) : BnplResult<Nothing, Nothing>()
}
