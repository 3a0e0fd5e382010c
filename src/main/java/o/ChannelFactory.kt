package o

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow as ValueChannel

interface ChannelFactory<T> : ValueChannel<T> {
    /**
     * Creates a new channel with the given buffer capacity and overflow policy.
     */
    fun create(context: CoroutineContext, capacity: Int, onBufferOverflow: BufferOverflow): ValueChannel<T>
}
