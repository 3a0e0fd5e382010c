/*
 * Sealed state hierarchy: two message-and-key variants plus two stateless singleton states.
 */
package o

sealed class MessageState {

    class Message(val message: String, val key: String) : MessageState()

    object Idle : MessageState()

    object Done : MessageState()

    class Keyed(val message: String, val key: String) : MessageState()

}
