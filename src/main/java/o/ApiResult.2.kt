package o

/**
 * Result of a call, one of Success, HttpError or Failure as unwrap handles them.
 */
sealed interface ApiResult<out D : Any, out E : Any> {
    /** A successful answer: its body (null when empty) and its HTTP status code. */
    data class Success<out D : Any>(val value: D?, val code: Int) : ApiResult<D, Nothing>
}
