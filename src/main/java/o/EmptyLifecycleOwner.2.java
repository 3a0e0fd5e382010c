/*
 * Implements the listener callbacks of its supertypes with empty bodies, so UOF connection list
 * updates, responses and every other event it receives are ignored. Only the lifecycle accessor
 * does any work.
 */
package o;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;

import ch.melrivel.payment.ui.activities.settings.uof.list.UOFConnectionListItem;
import ch.melrivel.scheme.sdk.model.UofConnectionResponse;

import java.util.List;

public final class EmptyLifecycleOwner extends EmptyViewBase implements InspectableProperty.onMessageChannelReady {
    @Override
    public final Lifecycle getLifecycle() {
        // A new registry is built on every call, so two callers asking for the lifecycle get
        // separate objects with independent state.
        return new LifecycleRegistry(this);
    }

    /**
     * The received items are discarded; nothing is stored or forwarded.
     */
    @Override
    public final void onMessageChannelReady(List<UOFConnectionListItem> items) {
    }

    @Override
    public final void extraCallback() {
    }

    @Override
    public final void extraCommand() {
    }

    @Override
    public final void ICustomTabsCallback$Stub$Proxy() {
    }

    @Override
    public final void ICustomTabsCallback() {
    }

    @Override
    public final void mayLaunchUrl() {
    }

    @Override
    public final void ICustomTabsService() {
    }

    @Override
    public final void newSession() {
    }

    @Override
    public final void getInterfaceDescriptor() {
    }

    @Override
    public final void extraCallbackWithResult() {
    }

    @Override
    public final void extraCallbackWithResult(String value) {
    }

    @Override
    public final void extraCallbackWithResult(UofConnectionResponse uofConnectionResponse) {
    }

    @Override
    public final void f_() {
    }
}
