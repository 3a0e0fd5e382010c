package o

/**
 * The callback bases of the message contracts (o.MessageCallbacks, o.DerivedCallback); no members
 * named.
 */
interface CallbackContracts {

    interface Requester

    interface Receiver

    interface Callback
}
