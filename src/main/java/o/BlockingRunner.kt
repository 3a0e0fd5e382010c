@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package o

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.EventLoop
import kotlinx.coroutines.ThreadLocalEventLoop
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.newCoroutineContext

object BlockingRunner {
    /**
     * Runs a new coroutine and **blocks** the current thread _interruptibly_ until its completion.
     *
     * **NOTE: Use with extreme caution**
     *
     */
    @Throws(InterruptedException::class)
    fun <T> run(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T {
        val currentThread = Thread.currentThread()
        val contextInterceptor = context[ContinuationInterceptor]
        val eventLoop: EventLoop?
        val newContext: CoroutineContext
        // With no interceptor in the context, the thread-local event loop is used or created and
        // added as the dispatcher.
        if (contextInterceptor == null) {
            // create or use private event loop if no dispatcher is specified
            eventLoop = ThreadLocalEventLoop.eventLoop
            newContext = GlobalScope.newCoroutineContext(context + eventLoop)
        } else {
            // See if context's interceptor is an event loop that we shall use
            // or take an existing thread-local event loop if present to avoid blocking it (but don't create one)
            eventLoop = (contextInterceptor as? EventLoop)?.takeIf { it.shouldBeProcessedFromContext() }
                ?: ThreadLocalEventLoop.currentOrNull()
            newContext = GlobalScope.newCoroutineContext(context)
        }
        // The coroutine keeps the calling thread so joinBlocking can park and unpark it until
        // completion.
        val coroutine = BlockingCoroutine<T>(newContext, currentThread, eventLoop)
        coroutine.start(CoroutineStart.DEFAULT, coroutine, block)
        // Blocks until the coroutine finishes and returns its result; interruption throws
        // InterruptedException.
        return coroutine.joinBlocking()
    }
}
