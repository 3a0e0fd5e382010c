/*
 * Presenter that runs the merchant loyalty operations against a repository that it obtains from
 * the injected context by reflection when it is constructed. Each operation passes the repository
 * a handler object that holds this presenter. Those handlers push results to resultSink, and they
 * offer errors to target first through the static getTarget accessor. Connection responses are
 * processed in a task posted on the injected Handler rather than on the calling thread. The
 * merchant name and logo getters read the repository's current value and return null when it has
 * none.
 */
package o;

import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import ch.melrivel.scheme.sdk.model.UofConnectionResponse;

import java.util.UUID;

import javax.inject.Inject;

public class MerchantLoyaltyPresenter implements IdRes {
    /**
     * Package-private so that the handler classes can push their results directly.
     */
    final IMediaControllerCallback$Stub$Proxy resultSink;
    /**
     * Receives each error before the sink does; handlers reach it through getTarget.
     */
    private final Object target;
    /**
     * Assigned only in the constructor; every operation below depends on it being set.
     */
    private dispatchDraw repository;
    private final Handler mainHandler;

    /**
     * Lets the handler classes in this package read the target without a public getter.
     */
    static Object getTarget(MerchantLoyaltyPresenter presenter) {
        return presenter.target;
    }

    @Inject
    public MerchantLoyaltyPresenter(IMediaControllerCallback$Stub$Proxy resultSink, setOwners owners, Object context,
                                    Object target, Handler handler) {
        // Any Throwable raised during construction is rethrown unchanged through rethrow.
        try {
            this.resultSink = resultSink;
            this.owners = owners;
            this.target = target;
            getViewTypeCount count;
            try {
                // Looks up the class reflectively and calls its method on the given context
                count = (getViewTypeCount) ((Class) onSaveInstanceState.onMessageChannelReady((char) View.MeasureSpec.makeMeasureSpec(0,
                        0), (ViewConfiguration.getDoubleTapTimeout() >> 16) + 40,
                        4787 - (byte) KeyEvent.getModifierMetaStateMask())).getMethod("onMessageChannelReady", null)
                        .invoke(context, null);
            } catch (Throwable e) {
                // Throws the cause of a wrapped reflective failure, so construction fails with the
                // original exception.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // The repository is taken from the looked-up object with the thirteenth entry (index
            // 12) of getViewTypeCount.onMessageChannelReady. The cast fails if that entry does not
            // yield a dispatchDraw.
            this.repository = (dispatchDraw) count.IPostMessageService$Stub.extraCallbackWithResult(getViewTypeCount.onMessageChannelReady[12]);
            this.mainHandler = handler;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private final setOwners owners;

    @Override
    public final void ICustomTabsCallback() {
        // Loads through the repository; the result or the error comes back to
        // MerchantLoyaltyCallback.
        repository.onNavigationEvent(new MerchantLoyaltyCallback(this));
    }

    @Override
    public final void extraCallback(UofConnectionResponse response) {
        // Builds a task that holds the handler, the target, a new failure handler, the repository
        // and the response. The work runs later, not inside this call.
        onPlaybackStateChanged task = new to(this.mainHandler, this.target, new MerchantLoyaltyFailureHandler(this),
                this.repository, response);
        // The flag is set before posting, so the task sees it when it runs.
        task.extraCallbackWithResult = true;
        // Posts the task's onMessageChannelReady to the task's own onMessageChannelReady field, so
        // the work runs on that handler's thread.
        task.onMessageChannelReady.post(task::onMessageChannelReady);
    }

    @Override
    public final void onMessageChannelReady() {
        // The registration outcome comes back through MerchantLoyaltyRegistrationHandler.
        repository.onMessageChannelReady(new MerchantLoyaltyRegistrationHandler(this));
    }

    @Override
    public final void extraCallbackWithResult() {
        try {
            dispatchDraw repository = this.repository;
            setOwners owners = this.owners;
            Object binder;
            try {
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                // Gets a binder by calling asBinder on the owners object through a method found by
                // reflection.
                binder = ((Class) onSaveInstanceState.onMessageChannelReady((char) ((zoomControlsTimeout < 0L ? -1
                        : zoomControlsTimeout == 0L ? 0 : 1) - 1),
                        51 - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                        3040 - (android.os.Process.myPid() >> 22))).getMethod("asBinder", null).invoke(owners, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // Connects with the binder; the outcome arrives at a fresh
            // MerchantLoyaltyErrorHandler.
            repository.connect(null, binder, new MerchantLoyaltyErrorHandler(this));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public final String onNavigationEvent() {
        // Returns null while the repository holds no value, so callers must handle a missing
        // merchant name.
        return repository.onMessageChannelReady() != null ?
                repository.onMessageChannelReady().merchantName : null;
    }

    @Override
    public final UUID extraCallback() {
        // Reads the logo UUID in the same way as the merchant name; it is null when the repository
        // has no value.
        return repository.onMessageChannelReady() != null ?
                repository.onMessageChannelReady().merchantLogoUuid : null;
    }

    // Throws a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
