/*
 * Declares the receive side of a channel-like source of T: suspending receives, a select clause, a
 * non-suspending poll, iteration and cancellation.
 */
package o

import java.util.concurrent.CancellationException
import kotlinx.coroutines.channels.ChannelIterator
import kotlinx.coroutines.channels.ChannelResult
import kotlinx.coroutines.selects.SelectClause1

interface HardwareLevelSource<T> {

    suspend fun awaitItem(): T?

    suspend fun awaitResult(): ChannelResult<T>

    fun cancel(cause: CancellationException)

    val resultClause: SelectClause1<ChannelResult<T>>

    /**
     * Typed Any?, unlike awaitResult, so callers must cast the result.
     */
    fun pollResult(): Any?

    fun itemIterator(): ChannelIterator<T>
}
