package app

import kotlinx.coroutines.channels.Channel

/** Makes a [StateLoader]'s channel. */
object StateChannels {
    fun <E> create(capacity: Int): Channel<E> = Channel(capacity)
}

/** A load's state as a [StateLoader] holds it. */
class LoadState<T>
