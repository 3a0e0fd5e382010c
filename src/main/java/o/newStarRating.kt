package o

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers

/**
 * The coroutine dispatchers under their renamed names: extraCallbackWithResult is the main thread
 * that presenters launch on.
 */
object newStarRating {
    fun extraCallbackWithResult(): CoroutineContext = Dispatchers.Main
}
