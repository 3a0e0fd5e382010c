/*
 * Coordinates fetching device configuration for a set of listeners. refresh checks login state and
 * a settings flag, then asks whether any listener needs config. If one does, it passes this
 * manager to the registry object by reflection and asks the service to fetch, with a
 * DeviceConfigResponseCallback that walks the same listener set. register and unregister also hand
 * this manager to the registry by reflection, and any reflective failure is rethrown without being
 * declared. The other lifecycle hooks are empty.
 */
package o;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import ch.melrivel.injection.annotation.scope.ApplicationScoped;

import java.util.LinkedHashSet;
import java.util.Set;

import javax.inject.Inject;

@ApplicationScoped
public class DeviceConfigManager implements DeviceConfigController {
    /**
     * Package-visible so DeviceConfigResponseCallback can iterate it. LinkedHashSet keeps
     * listeners in the order they were added and ignores a listener added twice, so that order
     * decides which listener sees a response first.
     */
    Set<DeviceConfigListener> listeners = new LinkedHashSet();
    private DeviceConfigService deviceConfigService;
    /**
     * Typed as Object because it is only used as the receiver of the reflective invoke calls
     * below.
     */
    private Object registry;
    private AppSettings settings;
    private SessionState sessionState;

    @Inject
    public DeviceConfigManager(DeviceConfigService deviceConfigService, Object registry, AppSettings appSettings, SessionState sessionState) {
        this.deviceConfigService = deviceConfigService;
        this.registry = registry;
        this.settings = appSettings;
        this.sessionState = sessionState;
    }

    @Override
    public final void addListener(DeviceConfigListener listener) {
        this.listeners.add(listener);
    }

    // Both registry calls go to a class that is resolved at runtime.
    @Override
    public void unregister() {
        try {
            Object target = this.registry;
            try {
                // This manager is the single argument, matching the AppStateListener parameter
                // type in the method lookup.
                Object[] args = {this};
                char c = (char) KeyEvent.normalizeMetaState(0);
                int i = 12 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                float complexToFloat = TypedValue.complexToFloat(0);
                ((Class) RuntimeClasses.get(c, i,
                        (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 4033))
                        .getMethod("onMessageChannelReady", AppStateListener.class).invoke(target, args);
            } catch (Throwable e) {
                // Method.invoke wraps an exception thrown by the target in
                // InvocationTargetException, so the underlying cause is rethrown when present;
                // otherwise the reflection failure itself propagates.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
        } catch (Throwable throwable) {
            // sneakyThrow lets checked throwables leave a method that declares none; the throw
            // keyword only satisfies the compiler, since the call never returns.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void register() {
        try {
            Object target = this.registry;
            try {
                // Same reflective pattern as unregister, but it invokes "extraCallbackWithResult"
                // instead, again with this manager as the argument.
                Object[] args = {this};
                ((Class) RuntimeClasses.get((char) (android.os.Process.myPid() >> 22),
                        12 - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                        TextUtils.indexOf("", "", 0, 0) + 4033))
                        .getMethod("extraCallbackWithResult", AppStateListener.class).invoke(target, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onEnter(String str) {
    }

    @Override
    public void onLeave(String str) {
    }

    @Override
    public void onChange(String str, String str2) {
    }

    @Override
    public void refresh(String source) {
        try {
            // Nothing happens unless the session is logged in and the device config flag is true;
            // an unset preference falls back to the entry's default value.
            if (this.sessionState.isLoggedIn() && this.settings.preferences.getBoolean(ConfigEntry.DeviceConfig.ENABLED.key, ((Boolean) ConfigEntry.DeviceConfig.ENABLED.defaultValue).booleanValue())) {
                boolean z = false;
                // Scanning stops at the first listener that needs config. With no listeners, or
                // none needing it, neither the reflective call nor the fetch happens.
                for (DeviceConfigListener listener : this.listeners) {
                    if (listener.needsConfig()) {
                        z = true;
                        break;
                    }
                }
                if (z) {
                    // Before fetching, it invokes the same method name that unregister uses,
                    // "onMessageChannelReady", with this manager as the argument.
                    Object target = this.registry;
                    try {
                        Object[] args = {this};
                        ((Class) RuntimeClasses.get((char) (ViewConfiguration.getDoubleTapTimeout() >> 16),
                                12 - TextUtils.indexOf("", "", 0),
                                4033 - (ViewConfiguration.getEdgeSlop() >> 16)))
                                .getMethod("onMessageChannelReady", AppStateListener.class).invoke(target, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // The source string travels with the callback, so each listener's onConfig
                    // receives it together with the response.
                    this.deviceConfigService.fetchConfig(new DeviceConfigResponseCallback(this, source));
                }
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onReset(String str) {
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast is erased at runtime, so the throwable is thrown as it is, whatever
        // its type.
        throw (T) thrown;
    }
}
