package o

import kotlin.coroutines.CoroutineContext

interface Interceptor : CoroutineContext.Element {

    /**
     * The companion is the key for finding this element in a CoroutineContext.
     */
    companion object Key : CoroutineContext.Key<Interceptor>

    fun <T> interceptContinuation(continuation: Resumable<in T>): Resumable<T>

    fun releaseInterceptedContinuation(continuation: Resumable<*>)
}
