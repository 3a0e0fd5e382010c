/*
 * Registers for component callbacks on construction and forwards trim levels to a weakly held
 * host. After the host is collected, the next callback or setEnabled call unregisters the object
 * and releases the toggle delegate. That delegate comes from ToggleFactory or FallbackToggle, and
 * its isEnabled value seeds active.
 */
package o

import android.content.ComponentCallbacks2
import android.content.Context
import android.content.res.Configuration
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean

class MemoryAwareCallbacks(
    host: Host,
    private val context: Context,
    viaFactory: Boolean
) : ComponentCallbacks2, Toggleable {

    private val hostRef = WeakReference<Host>(host)

    private val delegate = if (viaFactory) {
        ToggleFactory.create(
            context = context,
            toggleable = this,
            logger = host.predicate
        )
    } else {
        FallbackToggle()
    }

    @Volatile
    var active = delegate.isEnabled

    private val released = AtomicBoolean(false)

    init {
        context.registerComponentCallbacks(this)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        hostRef.get() ?: run { release() }
    }

    override fun onTrimMemory(level: Int) {
        hostRef.get()?.apply {
            if (predicate?.let { it.value() <= 2 } == true) {
                // The message is only built here; nothing is logged.
                "trimMemory, level=" + level
            }
            listener?.value?.onTrim(level)
        } ?: release()
    }

    override fun onLowMemory() {
        // Low memory reaches the host as the most severe trim level, TRIM_MEMORY_COMPLETE.
        onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_COMPLETE)
    }

    override fun setEnabled(flag: Boolean) {
        if (hostRef.get() != null) {
            active = flag
        } else {
            release()
        }
    }

    private fun release() {
        // getAndSet makes release idempotent, so repeated or concurrent callbacks unregister and
        // release the delegate at most once.
        if (released.getAndSet(true)) {
            return
        }
        context.unregisterComponentCallbacks(this)
        delegate.release()
    }
}
