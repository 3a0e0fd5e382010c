/*
 * Presenter for the P2P settings screen. The base InteractorPresenter loads data through the given
 * interactor, and results arrive in onDataLoaded or onSettingsUpdated, which store the latest
 * response and redraw the view. The view field is never null: it holds a NullSettingsView before
 * attachView and again after detachView. authenticate gives the auth manager two callbacks, one
 * that reports success to the settings navigator and one that reloads the data.
 */
package o;

import android.graphics.Color;
import android.view.View;
import android.view.ViewConfiguration;

import ch.melrivel.scheme.sdk.model.P2PSettingsResponse;

import javax.inject.Inject;

public class P2PSettingsPresenter
        extends InteractorPresenter
        implements P2PSettingsContract.Presenter
{


    private Runnable sessionReady;
    private Runnable newSession;
    private AuthManager authManager;
    private SettingsNavigator sessionImpl;
    private P2PSettingsContract.Screen view;
    private P2PSettingsResponse settings;

    @Inject
    public P2PSettingsPresenter(P2PSettingsInteractor p2PSettingsInteractor,
                                ResultErrorDispatcher resultErrorDispatcher,
                                AuthManager authManager,
                                SettingsNavigator sessionImpl,
                                DisposableHolder disposable)
    {
        super(p2PSettingsInteractor, resultErrorDispatcher, disposable);

        // The lambdas read sessionImpl only when they run, so assigning that field on a later line
        // is fine.
        this.sessionReady = () -> P2PSettingsPresenter.this.sessionImpl.onAuthenticated();
        this.newSession = () -> P2PSettingsPresenter.this.reload();
        this.authManager = authManager;
        this.sessionImpl = sessionImpl;
        this.view = new NullSettingsView();
    }

    @Override
    public final ResultChannel<Outcome<P2PSettingsResponse, Throwable>> getResultChannel() {
        return ResultChannel.Channels.P2P_SETTINGS;
    }

    @Override
    public final void authenticate(boolean refresh) {
        try {
            AuthManager authManager = this.authManager;
            Runnable sessionReady = this.sessionReady;
            Runnable newSession = this.newSession;
            try {
                // The arguments are ordered success callback, reload callback, then true, matching
                // the Runnable, Runnable, boolean signature looked up below.
                Object[] args = new Object[3];
                args[2] = true;
                args[1] = newSession;
                args[0] = sessionReady;
                // The auth manager is called reflectively through a class resolved at runtime.
                ((Class) ClassLookup.find((char) (29060 - View.combineMeasuredStates(0, 0)),
                        32 - (ViewConfiguration.getMinimumFlingVelocity() >> 16), 2012 - Color.green(0)))
                        .getMethod("onNavigationEvent", Runnable.class, Runnable.class, boolean.class)
                        .invoke(authManager, args);
                return;
            } catch (Throwable e) {
                // Reflection wraps exceptions thrown by the target in InvocationTargetException,
                // so the cause is rethrown to expose the real error.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
        } catch (Throwable thrown) {
            // Rethrows any Throwable, checked or not, without a throws clause on authenticate.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void attachView(P2PSettingsContract.Screen view) {
        this.view = view;
    }


    @Override
    public final void detachView() {
        super.detachView();
        this.view = new NullSettingsView();
    }

    @Override
    public final void onContinueClicked()
    {
        // settings stays null until data has been loaded or updated, so calling this earlier
        // throws NullPointerException.
        if (this.settings.isP2PEnabled) {
            this.view.showP2PEnabled();
            sessionImpl.openNextScreen();
        } else {
            this.view.showP2PDisabled();
        }
    }

    @Override
    public final void onSettingsUpdated(P2PSettingsResponse settings)
    {
        this.settings = settings;
        this.view.hideError();
        this.view.showSettings(this.settings);
        updateDefaultAccount();
    }

    @Override
    public final void onDataLoaded(Object obj, boolean fromCache) {
        P2PSettingsResponse response = (P2PSettingsResponse) obj;
        // The base class handles the response first. Then the view hides loading, shows the
        // settings and the account choice, and finally reveals the content.
        super.onDataLoaded(response, fromCache);
        this.view.hideLoading();
        this.settings = response;
        this.view.showSettings(response);
        updateDefaultAccount();
        this.view.showContent();
    }

    private void updateDefaultAccount()
    {
        if (this.settings.isDefaultReceivingAccount) {
            this.view.showDefaultReceivingAccount();
        } else {
            this.view.showOtherReceivingAccount();
        }
    }

    /**
     * The cast to T is erased and never checked at run time, so the original throwable propagates
     * unchanged. The return type lets callers write "throw".
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
