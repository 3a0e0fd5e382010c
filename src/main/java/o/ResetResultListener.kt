package o

/**
 * Hears the outcome of a PIN reset request: done, or the string resource of its error.
 */
interface ResetResultListener {
    fun onComplete()

    fun onFailure(code: Int)
}
