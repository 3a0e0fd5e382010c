/*
 * Pairs a topic with a message and wraps the message in a MessageHolder at construction. Equality,
 * hash and text use only the topic and the message, so the holder never affects comparisons.
 */
package app

class TopicWithMessage<T : Any>(val topic: Topic<T>, private val message: T) {
    val messageHolder = MessageHolder(message)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TopicWithMessage<*>) return false

        if (topic != other.topic) return false
        if (message != other.message) return false

        return true
    }

    override fun hashCode(): Int {
        var result = topic.hashCode()
        result = 31 * result + message.hashCode()
        return result
    }

    override fun toString(): String {
        return "TopicWithMessage(topic=$topic, message=$message)"
    }
}
