package o

/**
 * The answer of a backend call: [ApiSuccess] with its body, or [ApiError] with what the error body
 * carried (null when it could not be read).
 */
sealed class ApiCallResult<out T>

class ApiSuccess<out T>(val data: T) : ApiCallResult<T>()

class ApiError(val data: Any?) : ApiCallResult<Nothing>() {
    /** The error to rethrow: what was carried when it is a throwable. */
    val exception: Throwable
        get() = data as? Throwable ?: IllegalStateException("Backend error: $data")
}
