/*
 * Models a call's outcome as a non-null result, a failure cause, or nothing; the companion
 * factories return the base type, so callers never name a subclass.
 */
package o

sealed class ApiResult<out T, out E : Throwable> {
    data class Success<out T : Any, out E : Throwable>(
        val result: T
    ) : ApiResult<T, E>()

    data class Failure<out T, out E : Throwable>(
        val cause: E
    ) : ApiResult<T, E>()

    /**
     * Empty holds no data, so any two Empty instances compare equal and share one hash, whatever
     * their type arguments.
     */
    class Empty<out T, out E : Throwable> : ApiResult<T, E>() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            return javaClass == other?.javaClass
        }

        override fun hashCode(): Int = javaClass.hashCode()
    }

    companion object {
        fun <T : Any, E : Throwable> success(result: T): ApiResult<T, E> =
            Success(result)

        fun <T, E : Throwable> failure(cause: E): ApiResult<T, E> =
            Failure(cause)

        fun <T, E : Throwable> empty(): ApiResult<T, E> =
            Empty()
    }
}
