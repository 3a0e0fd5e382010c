/*
 * Turns a ReceiveChannel into a cold Flow, and with consumeOnce set lets it be collected only once
 * by flipping an atomic flag before the first read. If no buffering was requested, collect reads
 * straight from the channel and produceImpl hands out the channel itself. Otherwise ChannelFlow's
 * default path creates an intermediate channel and fills it through collectTo. create and
 * dropChannelOperators build new instances over the same channel, each with its own consumed flag.
 */
package o

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.ChannelFlow
import kotlinx.coroutines.flow.internal.SendingCollector
import kotlinx.coroutines.flow.internal.emitAllImpl

/**
 * Cold [Flow] over a [ReceiveChannel]. When consumeOnce is set, it can be
 * collected at most once.
 */
class ConsumeAsFlow<T> private constructor(
    private val channel: ReceiveChannel<T>,
    private val consumeOnce: Boolean, // once consumed, next consumer will get an exception
    context: CoroutineContext,
    capacity: Int,
    onBufferOverflow: BufferOverflow
) : ChannelFlow<T>(context, capacity, onBufferOverflow) {

    // a capacity of -3 means no buffering was requested, so the channel is used directly
    constructor(channel: ReceiveChannel<T>, consumeOnce: Boolean) :
        this(channel, consumeOnce, EmptyCoroutineContext, -3, BufferOverflow.SUSPEND)

    /**
     * getAndSet returns the previous value, so the first call sees 0 and passes, and every later
     * call on the same instance sees 1 and throws IllegalStateException; with consumeOnce false
     * the flag is never touched.
     */
    private fun markConsumed() {
        if (consumeOnce && consumedUpdater.getAndSet(this, 1) != 0)
            error("ReceiveChannel.consumeAsFlow can be collected just once")
    }

    override fun create(
        context: CoroutineContext,
        capacity: Int,
        onBufferOverflow: BufferOverflow
    ): ChannelFlow<T> =
        ConsumeAsFlow(channel, consumeOnce, context, capacity, onBufferOverflow)

    override fun dropChannelOperators(): Flow<T> = ConsumeAsFlow(channel, consumeOnce)

    /**
     * On the buffered path this forwards every channel element into the producer scope's channel
     * through a SendingCollector.
     */
    override suspend fun collectTo(scope: ProducerScope<T>) =
        SendingCollector(scope).emitAllImpl(channel, consumeOnce)

    override fun produceImpl(scope: CoroutineScope): ReceiveChannel<T> {
        // Marked before the channel is returned, so a second produce on the same instance fails
        // even when the raw channel is handed out unbuffered.
        markConsumed()
        return if (capacity == -3) channel else super.produceImpl(scope)
    }

    override suspend fun collect(collector: FlowCollector<T>) {
        // fast-path without channel creation
        if (capacity == -3) {
            // The flag is set before any element is read, so of two competing collectors only one
            // gets past it.
            markConsumed()
            collector.emitAllImpl(channel, consumeOnce)
            return
        }
        // slow path default implementation otherwise
        super.collect(collector)
    }

    override fun additionalToStringProps(): String = "channel=$channel"

    companion object {
        /**
         * The updater is bound by reflection to the field named consumed, so renaming that field
         * breaks class initialization.
         */
        private val consumedUpdater = AtomicIntegerFieldUpdater.newUpdater(ConsumeAsFlow::class.java, "consumed")
    }

    /**
     * Must stay a volatile Int, because AtomicIntegerFieldUpdater rejects non-volatile fields.
     */
    @Volatile
    private var consumed = 0
}
