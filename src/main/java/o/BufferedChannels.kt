/*
 * Adds a buffer to a flow after checking that capacity and overflow policy form a valid pair.
 * CONFLATED becomes a zero-capacity buffer that drops the oldest value, and a flow already of type
 * getFuture is reconfigured in place rather than wrapped.
 */
package o

import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow

fun <T> Flow<T>.bufferedChannel(
    capacity: Int,
    onBufferOverflow: BufferOverflow,
): Flow<T> {
    require(capacity >= 0 || capacity == Channel.BUFFERED || capacity == Channel.CONFLATED) {
        "Buffer size should be non-negative, BUFFERED, or CONFLATED, but was $capacity"
    }

    // CONFLATED already fixes the overflow policy, so only the default SUSPEND may accompany it.
    require(capacity != Channel.CONFLATED || onBufferOverflow == BufferOverflow.SUSPEND) {
        "CONFLATED capacity cannot be used with non-default onBufferOverflow"
    }

    val conflatePlaceholder = if (capacity == Channel.CONFLATED) BufferOverflow.DROP_OLDEST else onBufferOverflow
    val effectiveCapacity = if (capacity == Channel.CONFLATED) 0 else capacity

    return when (this) {
        is getFuture -> extraCallbackWithResult(
            EmptyCoroutineContext,
            effectiveCapacity,
            conflatePlaceholder
        )
        else -> `Camera2CapturePipeline$Pipeline$$ExternalSyntheticLambda2`(this, effectiveCapacity, conflatePlaceholder)
    }
}
