package o

/**
 * Result of a call, one of Success, HttpError or Failure as unwrap handles them.
 */
sealed interface ApiResult<out D : Any, out E : Any>
