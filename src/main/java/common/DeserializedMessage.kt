package common

/**
 * A message read back from its serialized form.
 */
interface DeserializedMessage
