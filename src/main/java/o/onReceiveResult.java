/*
 * Presenter-style class that loads a BankConnectionsResponse through its base class and drives an
 * attached view from the results. The view starts as an onLoadChildren placeholder and is replaced
 * through extraCallbackWithResult(view). onRelationshipValidationResult() fetches an object from
 * onError into a field that extraCallback() later uses, so those two must run in that order.
 * extraCallback() shows loading, submits a job through the IMediaControllerCallback$Stub$Proxy,
 * and maps its outcome to hideLoading plus nothing, an error message or a navigation call.
 */
package o;

import ch.bcv.melrivel.R;
import ch.melrivel.issuing.walletapp.model.BankConnectionsResponse;
import ch.melrivel.payment.business.banks.RegisteredBankNotFoundException;
import ch.melrivel.walletapp.lib.commons.errors.ModuleError;
import ch.melrivel.walletapp.lib.modules.backendcommunication.errors.business.BackendModuleBusinessError;

import javax.inject.Inject;

public class onReceiveResult extends completeDeferredDestroyActionMode implements MediaBrowserCompat$ItemReceiver.extraCallback {
    /**
     * Starts as a placeholder so that view calls made before a real view is attached still have a
     * target.
     */
    private MediaBrowserCompat$ItemReceiver.extraCallbackWithResult asBinder;
    /**
     * Set only in onRelationshipValidationResult(), and extraCallback() dereferences it, so it
     * must be set before that call.
     */
    private MediaBrowserCompat$ItemCallback$StubApi23 extraCallbackWithResult;

    private final onError ICustomTabsCallback;
    private final AbsActionBarView$1 onNavigationEvent;
    private final compareTo onMessageChannelReady;
    private final IMediaControllerCallback$Stub$Proxy extraCallback;

    /**
     * Casts the result to BankConnectionsResponse, and any other type throws ClassCastException.
     * The base class handles it first. The string from onError is then converted through
     * MediaMetadataCompat$TextKey and passed to the view.
     */
    public final void extraCallbackWithResult(Object obj, boolean z) {
        super.extraCallbackWithResult((BankConnectionsResponse) obj, z);
        String extraCallback = this.ICustomTabsCallback.extraCallback();
        this.asBinder.ICustomTabsCallback(MediaMetadataCompat$TextKey.onMessageChannelReady(extraCallback));
    }

    @Inject
    public onReceiveResult(onError onerror,
                           getAutoSizeMaxTextSize getautosizemaxtextsize,
                           AbsActionBarView$1 errorMessageResolver,
                           compareTo requestAddCardUseCase,
                           ActionLogger schedulerExecutionJobHandler,
                           IMediaControllerCallback$Stub$Proxy coroutineScopeProvider) {
        // The IMediaControllerCallback$Stub$Proxy goes both to the base class and into a field,
        // where extraCallback() uses it to submit its job.
        super(coroutineScopeProvider, getautosizemaxtextsize, schedulerExecutionJobHandler);
        this.asBinder = new onLoadChildren();
        this.ICustomTabsCallback = onerror;
        this.onNavigationEvent = errorMessageResolver;
        this.onMessageChannelReady = requestAddCardUseCase;
        this.extraCallback = coroutineScopeProvider;
    }

    public final void extraCallbackWithResult(MediaBrowserCompat$ItemReceiver.extraCallbackWithResult extracallbackwithresult) {
        this.asBinder = extracallbackwithresult;
    }

    public final void ICustomTabsCallback() {
        this.asBinder.ICustomTabsCallback();
    }

    /**
     * Returns one shared constant, so every call gives the same object and nothing depends on this
     * instance.
     */
    public final IMediaControllerCallback$Stub<addQueueItem<BankConnectionsResponse, Throwable>> onMessageChannelReady() {
        return IMediaControllerCallback$Stub.onRelationshipValidationResult.onNavigationEvent;
    }

    /**
     * The boolean is ignored; the call always goes to onError.ICustomTabsCallback().
     */
    public final void ICustomTabsCallback(boolean z) {
        this.ICustomTabsCallback.ICustomTabsCallback();
    }

    public final void onRelationshipValidationResult() {
        super.onRelationshipValidationResult();
        MediaBrowserCompat$ItemCallback$StubApi23 ICustomTabsCallback;
        try {
            // If this throws RegisteredBankNotFoundException, the view's onNavigationEvent() runs
            // and the method returns. The field keeps its earlier value, because the assignment on
            // the next line is skipped.
            ICustomTabsCallback = this.ICustomTabsCallback.onMessageChannelReady();
            this.extraCallbackWithResult = ICustomTabsCallback;
        } catch (RegisteredBankNotFoundException unused) {
            this.asBinder.onNavigationEvent();
            return;
        }
        this.asBinder.extraCallback(ICustomTabsCallback.onMessageChannelReady());
    }

    public final void extraCallbackWithResult() {
        this.asBinder.onMessageChannelReady();
    }

    public final void extraCallback() {
        this.asBinder.showLoading();
        // The lambda reads asBinder when the result arrives, so a view attached after submission
        // still gets the outcome; the current view is also passed as the third argument.
        this.extraCallback.extraCallbackWithResult(IMediaControllerCallback$Stub.Proxy_2.onMessageChannelReady, obj -> {
            Object obj2 = obj;
            // A result of type addQueueItem.onMessageChannelReady only clears the loading state.
            if (obj2 instanceof addQueueItem.onMessageChannelReady) {
                onReceiveResult.this.asBinder.hideLoading();
                return;
            }
            boolean z = obj2 instanceof addQueueItem.extraCallbackWithResult;
            if (z) {
                Throwable th = (Throwable) (z ? ((addQueueItem.extraCallbackWithResult) obj2).onMessageChannelReady : null);
                // On failure the message starts as a fixed resource string. It is replaced by the
                // resolver's text for the error key only when the throwable is a
                // BackendModuleBusinessError.
                String string = onReceiveResult.this.onMessageChannelReady.onNavigationEvent(R.string.pkapp_MXWORK67_15_2);
                if (th instanceof BackendModuleBusinessError) {
                    ModuleError moduleError = (BackendModuleBusinessError) th;
                    string = onReceiveResult.this.onNavigationEvent.extraCallbackWithResult((String) (moduleError != null ? moduleError.key : null));
                }
                onReceiveResult.this.asBinder.hideLoading();
                onReceiveResult.this.asBinder.onMessageChannelReady(string);
                return;
            }
            // Any other result type hides loading and calls the view's onNavigationEvent().
            onReceiveResult.this.asBinder.hideLoading();
            onReceiveResult.this.asBinder.onNavigationEvent();
        }, this.asBinder);
        // Runs right after the job is submitted, not after it finishes, and needs the field set by
        // onRelationshipValidationResult().
        this.extraCallbackWithResult.onNavigationEvent();
    }

    public final void onNavigationEvent() {
        this.asBinder.extraCallback();
    }
}
