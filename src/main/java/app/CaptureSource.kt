/*
 * Adapts a ValueStream so it can also serve as a StreamSource and FusibleStream. Collecting is
 * forwarded to the wrapped stream, and collect returns Nothing, so it ends only by throwing.
 * Fusing is handed to AePreCaptureTaskLambda.fuseStream with this wrapper.
 */
package app

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.FlowCollector

internal class CaptureSource<T>(private val source: ValueStream<T>) :
    ValueStream<T>,
    StreamSource<T>,
    FusibleStream<T> {

    override fun fuse(theme: CoroutineContext, i: Int, onBufferOverflow: BufferOverflow): FusedStream<T> =
        AePreCaptureTaskLambda.fuseStream(this, theme, i, onBufferOverflow)

    override suspend fun collect(callbacks: FlowCollector<T>): Nothing =
        source.collect(callbacks)
}
