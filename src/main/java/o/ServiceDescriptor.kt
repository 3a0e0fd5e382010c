package o

/**
 * A service as the message list callback lists it (o.MessageCallbacks); no members named.
 */
interface ServiceDescriptor
