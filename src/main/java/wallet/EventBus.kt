package wallet

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

/**
 * Posts typed events to the observers subscribed under their key. A null owner keeps the
 * subscription until unsubscribe; with an owner it ends when the owner is destroyed.
 */
interface EventBus {

    /**
     * keepLatest joins the live data already registered for the key, so the last posted value is
     * delivered at once.
     */
    fun <T> subscribe(key: EventKey<T>, observer: Observer<T>, lifecycleOwner: LifecycleOwner?, keepLatest: Boolean)

    /** Delivers the next value only, then unsubscribes. */
    fun <T> subscribeOnce(key: EventKey<T>, observer: Observer<T>, lifecycleOwner: LifecycleOwner?)

    /** Delivers the last posted value, if no subscriber has taken it yet, and every later one. */
    fun <T> subscribeSticky(key: EventKey<T>, observer: Observer<T>, lifecycleOwner: LifecycleOwner?)

    /** Returns whether the observer was subscribed under the key. */
    fun <T> unsubscribe(key: EventKey<T>, observer: Observer<T>): Boolean

    fun <T> post(event: BusEvent<T>)
}
