/*
 * Checks LiveDataEventBus subscriptions keyed by an EventKey: plain ones that see only later
 * posts, once-only ones, sticky ones that replay the last value to one late subscriber, and ones
 * bound to a LifecycleOwner. Delivery shows up only after the Robolectric main looper has run its
 * queued tasks, so each post and each sticky subscription is followed by an idle. unsubscribe
 * answers whether a live subscription was removed, which the tests use to see when a subscription
 * has already ended.
 */
package wallet

import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.Observer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The marketing event bus: plain, once-only and sticky subscriptions, and their ends. */
@RunWith(RobolectricTestRunner::class)
class LiveDataEventBusTest {
    private object Tab : EventKey<String>

    /**
     * JUnit makes a new test instance for each test, so each test starts with an empty bus.
     */
    private val bus = LiveDataEventBus()

    private fun post(value: String) {
        bus.post(BusEvent(Tab, value))
        /**
         * Runs the queued main-looper work so that the posted value reaches the observers before
         * the next assertion.
         */
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun recorder(into: MutableList<String>) = Observer<String> { into += it }

    @Test
    fun plainSubscriptionGetsLaterValuesOnlyAndStopsOnUnsubscribe() {
        // This value is posted before anyone subscribes, and the non-sticky subscription must not
        // see it.
        post("before")
        val seen = mutableListOf<String>()
        val observer = recorder(seen)
        bus.subscribe(Tab, observer, null, false)
        post("activated")
        post("available")
        assertEquals(listOf("activated", "available"), seen)

        assertEquals(true, bus.unsubscribe(Tab, observer))
        post("after")
        assertEquals(listOf("activated", "available"), seen)
        // Unsubscribing a second time answers false, because nothing is left to remove.
        assertFalse(bus.unsubscribe(Tab, observer))
    }

    @Test
    fun onceSubscriptionTakesOneValue() {
        val seen = mutableListOf<String>()
        val observer = recorder(seen)
        bus.subscribeOnce(Tab, observer, null)
        post("first")
        post("second")
        assertEquals(listOf("first"), seen)
        // After its one value, a once subscription has removed itself, so the unsubscribe finds
        // nothing.
        assertFalse(bus.unsubscribe(Tab, observer))
    }

    @Test
    fun stickyValueReachesOnlyTheFirstLateSubscriber() {
        post("activated")
        val first = mutableListOf<String>()
        val second = mutableListOf<String>()
        bus.subscribeSticky(Tab, recorder(first), null)
        // The idle delivers the sticky replay to the first subscriber before the second one
        // subscribes.
        shadowOf(Looper.getMainLooper()).idle()
        bus.subscribeSticky(Tab, recorder(second), null)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("activated"), first)
        // The sticky value is used up by the first late subscriber, so the second gets nothing.
        assertEquals(emptyList<String>(), second)
    }

    @Test
    fun subscriptionEndsWithItsOwner() {
        val owner = object : LifecycleOwner {
            val registry = LifecycleRegistry(this)
            override val lifecycle: Lifecycle get() = registry
        }
        // RESUMED makes the owner active, so the observer receives the post.
        owner.registry.currentState = Lifecycle.State.RESUMED
        val seen = mutableListOf<String>()
        val observer = recorder(seen)
        bus.subscribe(Tab, observer, owner, false)
        post("shown")
        // Destroying the owner ends its subscription, which is why the unsubscribe that follows
        // answers false.
        owner.registry.currentState = Lifecycle.State.DESTROYED
        assertFalse(bus.unsubscribe(Tab, observer))
        assertEquals(listOf("shown"), seen)
    }
}
