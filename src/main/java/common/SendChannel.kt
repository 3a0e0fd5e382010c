/*
 * Sending side of a channel: suspending send, non-suspending trySend, close with an optional
 * cause, and a close callback.
 */
package common

interface SendChannel<in E> {
    val onSend: SendClause<E, SendChannel<E>>

    val isClosedForSend: kotlin.Boolean

    suspend fun send(element: E)

    fun trySend_JP2dKIU(element: E): Any
    fun close(cause: kotlin.Throwable?): kotlin.Boolean
    fun invokeOnClose(handler: (kotlin.Throwable?) -> Unit)

    /**
     * Turns the trySend result into a boolean: true on success. A failure that carries an
     * exception rethrows it after stack recovery; any other failure gives false.
     */
    fun offer(element: E): kotlin.Boolean {
        val result = trySend_JP2dKIU(element)
        if (SendResult.isSuccess(result)) return true
        val exception = SendResult.exceptionOrNull(result)
        if (exception != null) throw StackTraceRecovery.recover(exception)
        return false
    }
}
