/*
 * An unbuffered-looking send channel whose offers never report a full buffer. When the base offer
 * answers FULL_RESULT, the element goes to sendBuffered, and the loop retries until it is accepted
 * or the channel is closed. On close, completeResumeSend walks the waiting nodes. Buffered
 * elements go to the undelivered-element handler, and every other node is resumed with the closed
 * token.
 */
package o

import kotlinx.coroutines.internal.UndeliveredElementException

class BufferedSender<E>(onUndeliveredElement: ((E) -> Unit)?) : SendChannelBase<E>(onUndeliveredElement) {
    override val isBufferAlwaysEmpty: Boolean
        get() = true
    override val isBufferFull: Boolean
        get() = false
    override val isSendSupported: Boolean
        get() = true
    override val isBufferAlwaysFull: Boolean
        get() = false

    // result is `OK_RESULT | ChannelClosed`
    override fun offerInternal(element: E): Any {
        // The loop runs again only when sendBuffered returns something that is neither null nor
        // ChannelClosed, so the base offer is tried again.
        while (true) {
            val result = super.offerInternal(element)
            when {
                result === OfferResult.OK_RESULT -> return OfferResult.OK_RESULT
                result === OfferResult.FULL_RESULT ->{
                    val receive = sendBuffered(element) ?: return OfferResult.OK_RESULT
                    if (receive is ChannelClosed<*>) return receive
                    // otherwise just continue
                }
                result is ChannelClosed<*> -> return result
                else -> error("Invalid offerInternal result $result")
            }
        }
    }

    override fun completeResumeSend(continuation: Any?, closed: ChannelClosed<*>) {
        @Suppress("UNCHECKED_CAST")
        var undeliveredElementException: UndeliveredElementException? = null
        // The continuation is null, a single Element, or an ArrayList of them; the list is walked
        // from its last entry to its first.
        when (continuation) {
            null -> {}
            is ArrayList<*> -> for (i in continuation.size - 1 downTo 0) {
                val element = continuation[i] as Element
                when (element) {
                    is ChannelNodes.SendBuffered ->
                        undeliveredElementException = onUndeliveredElement?.let {
                            // The exception collected so far is passed in, and the call's result
                            // replaces it, so one value carries every handler failure across the
                            // walk.
                            UndeliveredElements.callUndelivered(it, element.value, undeliveredElementException)
                        }
                    else -> element.resume(closed)
                }
            }
            else -> {
                val element = continuation as Element
                when (element) {
                    is ChannelNodes.SendBuffered -> {
                        undeliveredElementException = onUndeliveredElement?.let {
                            UndeliveredElements.callUndelivered(it, element.value, null)
                        }
                    }
                    else -> element.resume(closed)
                }
            }
        }
        // Throwing only after the walk lets every remaining node be resumed even when an earlier
        // undelivered handler failed.
        undeliveredElementException?.let { throw it }
    }
}
