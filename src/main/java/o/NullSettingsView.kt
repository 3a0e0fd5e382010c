package o

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import ch.melrivel.scheme.sdk.model.P2PSettingsResponse

/**
 * Settings view that ignores every callback.
 */
class NullSettingsView : LifecycleView(), ActivityResultCallbacks.ConnectionCallbacks {
    /**
     * Each call creates a new LifecycleRegistry. Callers never share a lifecycle, and it stays in
     * its initial INITIALIZED state.
     */
    override fun getLifecycle(): Lifecycle = LifecycleRegistry(this)

    override fun ICustomTabsCallback() { /* Does nothing */ }

    override fun onSettingsUnavailable() { /* Does nothing */ }

    override fun onSettingsRestricted() { /* Does nothing */ }

    override fun onRefreshRequired() { /* Does nothing */ }

    override fun ICustomTabsService() { /* Does nothing */ }

    override fun extraCallback() { /* Does nothing */ }

    override fun extraCallbackWithResult() { /* Does nothing */ }

    /**
     * Settings results are dropped, so nothing is shown.
     */
    override fun extraCallbackWithResult(result: P2PSettingsResponse) { /* Does nothing */ }

    override fun extraCallbackWithResult(phone: String) { /* Does nothing */ }

    override fun extraCommand() { /* Does nothing */ }

    override fun onViewShown() { /* Does nothing */ }

    override fun getInterfaceDescriptor() { /* Does nothing */ }

    override fun mayLaunchUrl() { /* Does nothing */ }

    override fun newSession() { /* Does nothing */ }

    override fun onNavigationEvent() { /* Does nothing */ }

    override fun onNavigationEvent(result: P2PSettingsResponse) { /* Does nothing */ }

}
