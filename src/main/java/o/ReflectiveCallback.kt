/*
 * Implements setOwners by forwarding to viewFactory and the fragment object. extraCallback()
 * passes a null Throwable to viewFactory. extraCallbackWithResult(value, extra) hands viewFactory
 * to the relay, then passes this object to the fragment's onMessageChannelReady method, found by
 * reflection. The four single-string callbacks do nothing.
 */
package o

import android.graphics.Color
import android.text.TextUtils
import android.view.ViewConfiguration
import javax.inject.Inject

public class ReflectiveCallback @Inject constructor(
    private val fragment: Any,
    private val viewFactoryRelay: LocalOnBackPressedDispatcherOwner,
    private val viewFactory: getNumericModifiers
) : setOwners {

    override fun extraCallback() {
        viewFactory.extraCallback(null as Throwable?)
    }

    override fun extraCallbackWithResult(value: String?, extra: String?) {
        viewFactoryRelay.onNavigationEvent(viewFactory)
        try {
            // Target class is resolved at runtime
            (onSaveInstanceState.onMessageChannelReady(
                (-1 - TextUtils.indexOf("", '0', 0)).toChar(),
                (ViewConfiguration.getScrollBarSize() shr 8) + 12,
                4033 - Color.argb(0, 0, 0, 0)
            ) as Class<*>).getMethod("onMessageChannelReady", setOwners::class.java)
                .invoke(fragment, this)
        } catch (e: Throwable) {
            // Rethrows the cause of a wrapped reflection failure, or the failure itself when it
            // has none.
            throw e.cause ?: e
        }
    }

    override fun extraCallback(fontRequest: String?) {
    }

    override fun extraCallbackWithResult(name: String?) {
    }

    override fun onMessageChannelReady(event: String?) {
    }

    override fun onNavigationEvent(type: String?) {
    }
}
