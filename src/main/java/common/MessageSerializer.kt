/*
 * Converts messages between serialized strings and cleartext; deserializing also takes a message
 * type.
 */
package common

interface MessageSerializer {
    fun deserialize(serializedData: String, messageType: String): DeserializedMessage
    fun serialize(cleartextData: String): SerializedMessage
}
