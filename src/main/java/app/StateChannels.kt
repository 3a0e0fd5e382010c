package app

import kotlinx.coroutines.channels.Channel

/** kotlinx's channel under the name [StateLoader] uses. */
typealias StateChannel<E> = Channel<E>

/** Makes a [StateLoader]'s channel. */
object StateChannels {
    fun <E> create(capacity: Int): StateChannel<E> = Channel(capacity)
}

/** A load's state as a [StateLoader] holds it. */
class LoadState<T>
