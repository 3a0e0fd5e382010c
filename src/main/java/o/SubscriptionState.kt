package o

import kotlinx.coroutines.flow.MutableStateFlow

/** Makes the state streams of [SubscriptionViewModel]. */
object StateStreams {
    fun <T> mutable(value: T): MutableStateFlow<T> = MutableStateFlow(value)
}

/** The subscription screen's state that [SubscriptionViewModel] starts from; no fields named. */
class SubscriptionState
