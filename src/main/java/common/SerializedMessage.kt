package common

/**
 * A message in serialized form.
 */
interface SerializedMessage
