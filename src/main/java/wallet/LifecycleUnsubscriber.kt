/*
 * Ends one bus subscription when its lifecycle owner is destroyed, so a lifecycle-bound observer
 * does not linger in the LiveDataEventBus maps.
 */
package wallet

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.OnLifecycleEvent

class LifecycleUnsubscriber<T>(
    private val lifecycleOwner: LifecycleOwner,
    private val subscriptionEventRegistry: LiveDataEventBus,
    private val key: EventKey<T>,
    private val observer: Observer<T>
) : LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        // Detaches itself first, so the owner stops holding this observer.
        lifecycleOwner.lifecycle.removeObserver(this)
        subscriptionEventRegistry.unsubscribe(key, observer)
    }
}
