package core

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers

/** The context of work that leaves the main thread: the default dispatcher. */
fun defaultContext(): CoroutineContext = Dispatchers.Default
