package o

/**
 * Result of a call, one of Success, HttpError or Failure as unwrap handles them.
 */
sealed interface ApiResult<out D : Any, out E : Any> {
    /** A successful answer: its body (null when empty) and its HTTP status code. */
    data class Success<out D : Any>(val value: D?, val code: Int) : ApiResult<D, Nothing>

    /** A call that failed before or while reading its answer. */
    data class Failure<out E : Any>(val error: E) : ApiResult<Nothing, E>

    /** An error answer: its parsed body (null when empty or unreadable) and its HTTP status code. */
    data class ErrorResponse<out E : Any>(val error: E?, val code: Int) : ApiResult<Nothing, E>
}
