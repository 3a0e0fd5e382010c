package o

/**
 * Bases of the callback and listener contracts such as GifSearchCallbacks'; they declare no members.
 */
interface BaseCallbacks {
    interface Callback

    interface Listener
}
