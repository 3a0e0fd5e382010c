/*
 * Asynchronous result contract: it exposes a result holder and cancel/done flags, registers
 * completion listeners, records failures and reacts to requests and session events.
 */
package o

interface AsyncResult<R> {
    val result: ResultHolder<R>

    val isCancelled: Boolean
    val isDone: Boolean

    fun addListener(signal: CompletionSignal): Any?

    fun setException(t: Throwable)

    fun onRequest(request: Requests.ResultRequest): Any?
    fun onSessionEvent(event: SessionEvent)
}
