/*
 * Serves as a lifecycle owner backed by its own registry, while implementing the start, stop,
 * message and connection listener callbacks as empty methods.
 */
package o;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;

public final class LifecycleOwnerAdapter extends ListenerBase implements ListenerContracts.LifecycleListener {
    /**
     * The registry is bound to this owner and starts in the initialized state; it moves only when
     * code outside this class drives it.
     */
    private final LifecycleRegistry lifecycle = new LifecycleRegistry(this);

    @Override
    public final Lifecycle getLifecycle() {
        return lifecycle;
    }

    /**
     * Each callback body here is empty, so none of these events changes the registry's state or
     * reaches another handler.
     */
    @Override
    public final void onStart() {
    }

    @Override
    public final void onStartError(String str) {
    }

    @Override
    public final void onStop() {
    }

    @Override
    public final void onStopError(String str) {
    }

    @Override
    public final void onMessage(String str) {
    }

    @Override
    public final void onConnect() {
    }

    @Override
    public final void onConnectError(String str) {
    }

    @Override
    public final void onDisconnect() {
    }
}
