/*
 * Broadcasts posted values to a list of MutableLiveData holders kept per event key. Each caller's
 * observer is wrapped in a proxy, and the proxy is stored so the wrapping can be removed later. A
 * subscription either lasts until it is unsubscribed or is bound to a lifecycle owner, which
 * registers a LifecycleUnsubscriber that removes it on destroy. Subscribe, unsubscribe and holder
 * lookup all lock on the bus itself.
 */
package wallet

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import ch.melrivel.injection.annotation.scope.ApplicationScoped
import java.util.WeakHashMap
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject

@ApplicationScoped
class LiveDataEventBus @Inject constructor() : EventBus, common.LiveDataBus {

    private val liveDataByKey = ConcurrentHashMap<Any, List<MutableLiveData<Any>>>()
    /**
     * Keyed by the caller's observer. A second subscribe with the same observer is ignored until
     * it has been unsubscribed.
     */
    private val observersByObserver = WeakHashMap<Any, Observer<Any>>()

    override fun <T> subscribe(key: EventKey<T>, observer: Observer<T>, lifecycleOwner: LifecycleOwner?, keepLatest: Boolean) = observe(key, observer, lifecycleOwner, keepLatest, false, false)
    override fun <T> subscribeOnce(key: EventKey<T>, observer: Observer<T>, lifecycleOwner: LifecycleOwner?) = observe(key, observer, lifecycleOwner, false, true, false)
    /**
     * Sticky subscribers reuse the existing holder, so its last value is replayed on subscribe.
     * The delivered flag lives on that shared event, so only the first sticky observer to see it
     * gets the value.
     */
    override fun <T> subscribeSticky(key: EventKey<T>, observer: Observer<T>, lifecycleOwner: LifecycleOwner?) = observe(key, observer, lifecycleOwner, true, false, true)

    // keepLatest reuses the live data already registered for the key, activeOnly unsubscribes after
    // the first value and once skips values that were already delivered.
    @Suppress("UNCHECKED_CAST")
    private fun <T> observe(key: EventKey<T>, observer: Observer<T>, lifecycleOwner: LifecycleOwner?, keepLatest: Boolean, activeOnly: Boolean, once: Boolean) = synchronized(this) {
        // Stops duplicate subscriptions of the same observer.
        if (observersByObserver[observer] == null) {
            val liveData = liveDataFor(key, keepLatest)
            val proxyObserver = Observer<EventHolder<T>> { event ->
                if (once) {
                    // The flag is set only when the value is taken, so a value that was already
                    // delivered yields null and is dropped.
                    val value = if (event.delivered) null else event.value.also { event.delivered = true }
                    if (value != null) observer.onChanged(value)
                } else {
                    observer.onChanged(event.value)
                }

                if (activeOnly) {
                    // Removes the observer from every holder of the key, not only the one that
                    // fired.
                    unsubscribe(key, observer)
                }
            }
            observersByObserver[observer] = proxyObserver as Observer<Any>

            if (lifecycleOwner == null) {
                liveData.observeForever(proxyObserver)
            } else {
                liveData.observe(lifecycleOwner, proxyObserver)
                lifecycleOwner.lifecycle.addObserver(LifecycleUnsubscriber(lifecycleOwner, this, key, observer))
            }
        }
    }

    override fun <T> unsubscribe(key: EventKey<T>, observer: Observer<T>): Boolean = synchronized(this) {
        val liveDataList = liveDataByKey[key]
        // False when nothing was ever subscribed or posted for the key.
        if (liveDataList == null || liveDataList.isEmpty()) return false

        val proxyObserver = observersByObserver[observer] ?: return false
        liveDataList.forEach { liveData ->
            liveData.removeObserver(proxyObserver)
        }

        // Drops holders left with no observers. If all of them are empty, the first one is kept,
        // so a later keepLatest subscriber still finds the last posted value. For example, [A, B]
        // with both empty becomes [A].
        liveDataList.filter { it.hasObservers() }.let { activeLiveDataList ->
            if (activeLiveDataList.size != liveDataList.size) {
                if (activeLiveDataList.isEmpty()) {
                    liveDataByKey[key] = listOf(liveDataList.first())
                } else {
                    liveDataByKey[key] = activeLiveDataList
                }
            }
        }

        observersByObserver.remove(observer)
        true
    }

    override fun <T> post(event: BusEvent<T>) {
        // Only the lookup is locked. A key with no holders gets one created, so its value survives
        // for a later keepLatest subscriber.
        synchronized(this) { liveDataByKey[event.key] ?: listOf<MutableLiveData<Any>>(MutableLiveData<Any>().also { liveDataByKey[event.key] = listOf(it) }) }.forEach { liveData ->
            liveData.postValue(event.value)
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> liveDataFor(key: EventKey<T>, keepLatest: Boolean): MutableLiveData<EventHolder<T>> = if (keepLatest && liveDataByKey.containsKey(key)) {
        val liveDataList = liveDataByKey[key]!!
        liveDataList.first() as MutableLiveData<EventHolder<T>>
    } else {
        MutableLiveData<EventHolder<T>>().also {
            liveDataByKey[key] = (liveDataByKey[key].orEmpty()) + (it as MutableLiveData<Any>)
        }
    }
}
