package o;

import android.widget.CompoundButton;

import androidx.lifecycle.Lifecycle;

import ch.melrivel.walletapp.lib.modules.backendcommunication.errors.business.BackendModuleBusinessError;

/**
 * Holds the login view contract (login hint, user name, remembered password, push id, partial PAN,
 * CVV, device PIN, progress) that EmptyLifecycleOwner fills with empty callbacks.
 */
public interface NonUiContext {
    interface onNavigationEvent {
        String getDefaultImpl();

        void ICustomTabsCallback();

        void ICustomTabsCallback(String loginHint);

        void ICustomTabsCallback$Default(String defaultUsername);

        void extraCallback();

        void extraCallback(CompoundButton.OnCheckedChangeListener rememberPassword);

        void extraCallback(BackendModuleBusinessError backendModuleBusinessError);

        void extraCallback(String customPushId);

        void extraCallbackWithResult(String partialPan);

        void onMessageChannelReady(String cvv);

        void onNavigationEvent();

        void onNavigationEvent(CompoundButton.OnCheckedChangeListener rememberPassword);

        void onNavigationEvent(String devicePin);

        void onNavigationEvent(boolean displayProgress);

        boolean onTransact();

        Lifecycle getLifecycle();
    }
}
