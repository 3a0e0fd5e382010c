/*
 * Wraps a Future as a DisposableHandle, where disposing cancels the future without interrupting a
 * task that is already running.
 */
package o

import java.util.concurrent.Future
import kotlinx.coroutines.DisposableHandle

internal class DisposableFutureHandle(
    private val future: Future<*>
) : DisposableHandle {
    override fun dispose(): Unit { future.cancel(false) }
    override fun toString(): String = "DisposableFutureHandle[$future]"
}
