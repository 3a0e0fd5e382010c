package app

import kotlin.coroutines.CoroutineContext

/**
 * Continuation after a suspension point that accepts a value of type `T`.
 */
public interface Continuation<in T> {
    /**
     * The context of the coroutine that corresponds to this continuation.
     */
    public val context: CoroutineContext

    /**
     * Resumes the corresponding coroutine with [result] as the value of the last suspension point.
     */
    public fun resumeWith(result: Any?)
}
