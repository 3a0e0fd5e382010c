package o

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** A read-only state stream (kotlinx's StateFlow) under the name [SubscriptionViewModel] uses. */
typealias StateStream<T> = StateFlow<T>

/** Makes the state streams of [SubscriptionViewModel]. */
object StateStreams {
    fun <T> mutable(value: T): MutableStateFlow<T> = MutableStateFlow(value)
}

/** The subscription screen's state that [SubscriptionViewModel] starts from; no fields named. */
class SubscriptionState
