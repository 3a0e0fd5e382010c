package o

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The dispatcher that view models run their background work on. */
object BackgroundDispatchers {
    fun dispatcher(): CoroutineDispatcher = Dispatchers.IO
}
