/*
 * Supplies a do-nothing NonUiContext.onNavigationEvent: each void callback ignores its argument,
 * getDefaultImpl gives null and onTransact gives false. It also overrides getLifecycle, so it can
 * be handed out wherever a lifecycle source is needed.
 */
package o;

import android.widget.CompoundButton;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;

import ch.melrivel.walletapp.lib.modules.backendcommunication.errors.business.BackendModuleBusinessError;

public final class EmptyLifecycleOwner extends EmptyViewBase implements NonUiContext.onNavigationEvent {
    @Override
    public final String getDefaultImpl() {
        // Callers receive null, so any caller that uses the result must handle null.
        return null;
    }

    @Override
    public final void ICustomTabsCallback() {

    }

    @Override
    public final void ICustomTabsCallback(String loginHint) {

    }

    @Override
    public final void ICustomTabsCallback$Default(String defaultUsername) {

    }

    @Override
    public final void extraCallback() {

    }

    @Override
    public final void extraCallback(CompoundButton.OnCheckedChangeListener rememberPassword) {
    }

    @Override
    public final void extraCallback(BackendModuleBusinessError backendModuleBusinessError) {
    }

    @Override
    public final void extraCallback(String customPushId) {

    }

    @Override
    public final void extraCallbackWithResult(String partialPan) {

    }

    @Override
    public final void onMessageChannelReady(String cvv) {

    }

    @Override
    public final void onNavigationEvent() {
    }

    @Override
    public final void onNavigationEvent(CompoundButton.OnCheckedChangeListener rememberPassword) {
    }

    @Override
    public final void onNavigationEvent(String devicePin) {

    }

    @Override
    public final void onNavigationEvent(boolean displayProgress) {

    }

    @Override
    public final boolean onTransact() {
        // Always false, whatever state the caller expects.
        return false;
    }

    @Override
    public final Lifecycle getLifecycle() {
        // A new LifecycleRegistry is made on every call, so observers added to one returned
        // lifecycle are not seen through the next, and nothing here moves any registry past its
        // starting state.
        return new LifecycleRegistry(this);
    }
}
