package o;

import androidx.lifecycle.LifecycleOwner;

/**
 * Contracts of the listeners.
 */
public interface ListenerContracts {
    /**
     * Listens to the start, stop, connection and messages of a lifecycle-bound service.
     */
    interface LifecycleListener extends LifecycleOwner {
        void onStart();

        void onStartError(String message);

        void onStop();

        void onStopError(String message);

        void onMessage(String message);

        void onConnect();

        void onConnectError(String message);

        void onDisconnect();
    }
}
