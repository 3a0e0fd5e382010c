package o

interface Interceptor : ExecutionContext.Element {

    /**
     * The companion is the key for finding this element in an ExecutionContext.
     */
    companion object Key : ExecutionContext.Key<Interceptor>

    fun <T> interceptContinuation(continuation: Resumable<in T>): Resumable<T>

    fun releaseInterceptedContinuation(continuation: Resumable<*>)
}
