/*
 * Two scope extensions build a coroutine on a merged context, start it in the given mode with the
 * coroutine itself as receiver, and return it as a Job or a Deferred.
 */
package o

import kotlinx.coroutines.CoroutineStart
import kotlin.coroutines.CoroutineContext

fun CoroutineScope.startJob(
    context: CoroutineContext,
    start: CoroutineStart,
    block: suspend CoroutineScope.() -> Unit
): Job {
    val newContext = newCoroutineContext(context)
    // Lazy modes keep the block so it can run on a later start; other modes create the coroutine
    // already active.
    val coroutine = if (start.isLazy) LazyStandaloneCoroutine(newContext, block)
    else StandaloneCoroutine(newContext, active = true)
    coroutine.start(start, coroutine, block)
    return coroutine
}

fun <T> CoroutineScope.startDeferred(
    context: CoroutineContext,
    start: CoroutineStart,
    block: suspend CoroutineScope.() -> T
): Deferred<T> {
    val newContext = newCoroutineContext(context)
    val coroutine = if (start.isLazy) LazyDeferredCoroutine(newContext, block)
    else DeferredCoroutine<T>(newContext, active = true)
    coroutine.start(start, coroutine, block)
    return coroutine
}
