package common;

import core.AppLifecycleListener;
import core.AppServices;

/**
 * The process-wide registry of the beacon services: its listeners are told when the app goes to the
 * background or comes back, as counted by the beacon detection's app lifecycle (core.AppServices).
 */
public final class ServiceRegistry {
    public static final ServiceRegistry instance = new ServiceRegistry();

    public final Listeners listeners = new Listeners();

    private ServiceRegistry() {
    }

    /** Told when the app goes to the background and comes back to the foreground. */
    public interface AppStateListener {
        void onAppBackground();

        void onAppForeground();
    }

    public static final class Listeners {
        public void register(final AppStateListener listener) {
            AppServices.instance.appLifecycle.addListener(new AppLifecycleListener() {
                @Override
                public void onForeground() {
                    listener.onAppForeground();
                }

                @Override
                public void onBackground() {
                    listener.onAppBackground();
                }
            });
        }
    }
}
