package o

/**
 * The consumer base of the message list callback (o.MessageCallbacks); no members named.
 */
interface ResultContracts {

    interface Consumer
}
