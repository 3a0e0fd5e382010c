package app

/**
 * The caller's side of a request that reports its result or the error it failed with, without the
 * response meta (app.EmptyResponseCallback).
 */
interface ResultCallback<T> {
    fun onSuccess(result: T)

    fun onError(e: Throwable)
}
