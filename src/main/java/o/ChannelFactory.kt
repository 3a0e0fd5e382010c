/*
 * A Flow that can create another Flow<T> from a context, capacity and overflow policy.
 */
package o

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow

interface ChannelFactory<T> : Flow<T> {
    fun create(context: CoroutineContext, capacity: Int, onBufferOverflow: BufferOverflow): Flow<T>
}
