package o

/**
 * The outcome of a use case: a value, an empty answer or an error.
 */
sealed class ResultState<out T> {
    data class Success<out T>(val value: T) : ResultState<T>()

    class Empty<out T> : ResultState<T>()

    data class Error<out T>(val exception: Throwable) : ResultState<T>()
}
