package o

/**
 * The answer of a backend call: [ApiSuccess] with its body, or [ApiError] with what the error body
 * carried (null when it could not be read).
 */
sealed class ApiCallResult<out T>

class ApiSuccess<out T>(val data: T) : ApiCallResult<T>()

class ApiError(val data: Any?) : ApiCallResult<Nothing>()
