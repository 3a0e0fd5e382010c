package o

import ch.melrivel.walletapp.lib.modules.backendcommunication.errors.BackendModuleError

/**
 * Result of a call, one of Success, HttpError or Failure as unwrap handles them.
 */
sealed interface ApiResult<out D : Any, out E : Any> {
    /** A successful answer: its body (null when empty) and its HTTP status code. */
    data class Success<out D : Any>(val value: D?, val code: Int) : ApiResult<D, Nothing>

    /** A call that got no readable answer: the network or parsing error the repositories map it to. */
    data class Failure<out D : Any, out E : Any>(val error: BackendModuleError) : ApiResult<D, E>

    /** An error answer: its parsed body (null when empty or unreadable) and its HTTP status code. */
    data class ErrorResponse<out D : Any, out E : Any>(val error: E?, val code: Int) : ApiResult<D, E>
}
