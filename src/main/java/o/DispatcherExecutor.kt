/*
 * Adapts a coroutine dispatcher to Executor: each Runnable is dispatched with an empty coroutine
 * context, so dispatcher must be set before execute is called.
 */
package o

import java.util.concurrent.Executor
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineDispatcher

internal class DispatcherExecutor : Executor {
    lateinit var dispatcher: CoroutineDispatcher

    override fun execute(block: Runnable) { dispatcher.dispatch(EmptyCoroutineContext, block) }
    override fun toString(): String = dispatcher.toString()
}
