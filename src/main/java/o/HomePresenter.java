/*
 * Presenter for the home screen. It keeps a view that is an EmptyPresenterView from construction
 * until onViewCreated and again after onDestroy, and shows the loaded items when a real view
 * attaches. onResume may show a prompt, based on two preferences, and registers a default-network
 * callback, which onPause unregisters, so callbacks come only between resume and pause. The
 * callback remembers whether the device was connected. When a network comes back after a loss, it
 * passes refreshAction on through refreshWhenReconnected.
 */
package o;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;

import javax.inject.Inject;

public class HomePresenter implements HomeContract.PresenterLifecycle {
    private HomeContract.PresenterView view;
    private final AuthManager authManager;
    private final ContextHolder contextHolder;
    private final HomeDataSource dataSource;
    /**
     * Reads the view field when it runs, not when it is created, so it refreshes whichever view is
     * attached at that moment.
     */
    private final Runnable refreshAction = () -> view.refresh();
    private final ConnectivityManager.NetworkCallback networkCallback;
    private final PreferenceStore preferences;

    @Inject
    public HomePresenter(final AuthManager authManager, final HomeRepository homeRepository, final ContextHolder contextHolder, final PreferenceStore preferenceStore, final HomeDataSource dataSource) {
        this.authManager = authManager;
        preferences = preferenceStore;
        this.contextHolder = contextHolder;
        this.dataSource = dataSource;
        networkCallback = new ConnectivityManager.NetworkCallback() {
            // Set from the active network when the presenter is built, so an onAvailable that
            // arrives while already connected does not start a refresh.
            private boolean connected;

            {
                final NetworkInfo activeNetworkInfo = contextHolder.activeNetworkInfo();
                // A network that is still connecting counts as connected here.
                connected = (activeNetworkInfo != null && (activeNetworkInfo.isConnected() || activeNetworkInfo.isConnectedOrConnecting()));
            }

            @Override
            public final void onAvailable(final Network network) {
                // Only a change from lost to available triggers a refresh; more onAvailable calls
                // while connected just keep the flag true.
                if (!connected) {
                    Logger.info("business", "Network is back, refreshing homescreen");
                    refreshWhenReconnected(HomePresenter.this);
                }
                connected = true;
            }

            @Override
            public final void onLost(final Network network) {
                connected = false;
            }
        };
        // Placeholder until onViewCreated, so that refreshAction and onResume have a view to call
        // before one is attached.
        view = new EmptyPresenterView();
    }

    @Override
    public final void onViewCreated(final HomeContract.PresenterView view) {
        Logger.debug("business", "HomePresenter onViewCreated()");
        this.view = view;
        // Items are loaded from the data source and shown as soon as the view attaches.
        this.view.showItems(dataSource.load());
    }

    @Override
    public final void onDestroy() {
        Logger.debug("business", "HomePresenter onDestroy()");
        // Puts the placeholder back so the presenter stops holding the destroyed view.
        view = new EmptyPresenterView();
    }

    @Override
    public final void onResume() {
        Logger.debug("business", "HomePresenter onResume()");
        final PreferenceKey dismissedKey = PreferenceKey.Setup.DISMISSED;
        // The prompt shows only when setup has not been dismissed and SHOW_PROMPT is set, each
        // read with its key's default value.
        if (!preferences.sharedPreferences.getBoolean(dismissedKey.key, (Boolean) dismissedKey.defaultValue)) {
            final PreferenceKey promptKey = PreferenceKey.Home.SHOW_PROMPT;
            if (preferences.sharedPreferences.getBoolean(promptKey.key, (Boolean) promptKey.defaultValue)) {
                view.showPrompt();
            }
        }
        // "connectivity" is the value of Context.CONNECTIVITY_SERVICE; if the service is null,
        // registration is skipped.
        final ConnectivityManager connectivityManager = (ConnectivityManager) contextHolder.context.getSystemService("connectivity");
        if (connectivityManager != null) {
            connectivityManager.registerDefaultNetworkCallback(networkCallback);
        }
    }

    @Override
    public final void onPause() {
        Logger.debug("business", "HomePresenter onPause()");
        // Gets the same service as onResume so the callback registered there is removed.
        final ConnectivityManager connectivityManager = (ConnectivityManager) contextHolder.context.getSystemService("connectivity");
        if (connectivityManager != null) {
            connectivityManager.unregisterNetworkCallback(networkCallback);
        }
    }

    // Hands the refresh action to the auth manager through a reflectively resolved method.
    static void refreshWhenReconnected(final HomePresenter presenter) {
        try {
            final AuthManager authManager = presenter.authManager;
            final Runnable refreshAction = presenter.refreshAction;
            try {
                final Object[] args = {refreshAction};
                ((Class) ClassResolver.resolve((char) (TextUtils.lastIndexOf("", '0', 0, 0) + 29061),
                        Gravity.getAbsoluteGravity(0, 0) + 32, 2012 - KeyEvent.normalizeMetaState(0)))
                        .getMethod("onNavigationEvent", Runnable.class).invoke(authManager, args);
                return;
            } catch (Throwable e) {
                // When the failure has a cause, such as an InvocationTargetException wrapping the
                // called method's own exception, the cause is rethrown so callers see the real
                // error.
                final Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The cast to T is erased at run time, so any Throwable, checked or not, leaves without a
     * throws clause. The method never returns; its return type lets callers write "throw
     * sneakyThrow(...)".
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
