/*
 * A channel flow builder that checks, after its producer block returns, that the block closed the
 * channel, and throws IllegalStateException otherwise.
 */
package o

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerScope

internal class CallbackFlowBuilder<T>(
	private val block: suspend ProducerScope<T>.() -> Unit,
	context: CoroutineContext = EmptyCoroutineContext,
	capacity: Int = Channel.BUFFERED,
	onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND
) : ChannelFlowBuilder<T>(block, context, capacity, onBufferOverflow) {
	/**
	 * Copies with new context, capacity or overflow settings are built as this class, so they keep
	 * the closing check.
	 */
	override fun create(context: CoroutineContext, capacity: Int, onBufferOverflow: BufferOverflow): ChannelFlow<T> =
		CallbackFlowBuilder(block, context, capacity, onBufferOverflow)

	override suspend fun collectTo(scope: ProducerScope<T>) {
		super.collectTo(scope)
		// An open channel here means the block returned without awaitClose or close.
		if (!scope.isClosedForSend) {
			throw IllegalStateException(
				"'awaitClose { yourCallbackOrListener.cancel() }' should be used in the end of callbackFlow block.\n" +
						"Otherwise, a callback/listener may leak in case of external cancellation.\n" +
						"See callbackFlow API documentation for the details.")
		}
	}
}
