package o

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/** The elements a view model adds to its scope: a failure in launched work is logged, not thrown. */
object ScopeContexts {
    fun create(): CoroutineContext =
        CoroutineExceptionHandler { _, throwable -> Logger.logError("SCOPE", throwable.toString()) }
}
