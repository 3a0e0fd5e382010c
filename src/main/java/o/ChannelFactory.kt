package o

import kotlinx.coroutines.channels.BufferOverflow

interface ChannelFactory<T> : ValueChannel<T> {
    /**
     * Creates a new channel with the given buffer capacity and overflow policy.
     */
    fun create(context: ExecutionContext, capacity: Int, onBufferOverflow: BufferOverflow): ValueChannel<T>
}
