/*
 * Checks that LifecycleOwnerAdapter's lifecycle is a LifecycleRegistry whose set state reads back
 * unchanged.
 */
package o

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The lifecycle owner of the listener adapter (LifecycleOwnerAdapter). */
@RunWith(RobolectricTestRunner::class)
class LifecycleOwnerAdapterTest {
    @Test
    fun theLifecycleKeepsItsState() {
        // The cast on the next line fails if the adapter's lifecycle is not a LifecycleRegistry.
        val adapter = LifecycleOwnerAdapter()
        (adapter.lifecycle as LifecycleRegistry).currentState = Lifecycle.State.STARTED
        assertEquals(Lifecycle.State.STARTED, adapter.lifecycle.currentState)
    }
}
