/*
 * Handler that the presenter attaches to the task it posts when it processes a connection
 * response. A success is converted by addQueueItem.extraCallback and pushed to the presenter's
 * resultSink. On failure, the ModuleError goes first to the presenter's target through a method
 * found by reflection. It reaches the sink only if the target returns false.
 */
package o;

import android.view.ViewConfiguration;

import ch.melrivel.scheme.sdk.model.UofConnectionResponse;
import ch.melrivel.walletapp.lib.commons.errors.ModuleError;

final class MerchantLoyaltyFailureHandler implements setSelector {
    @Override
    public final void onNavigationEvent(UofConnectionResponse connection) {
        // Results from this handler are wrapped through IMediaControllerCallback$Stub.Proxy_5,
        // which sets them apart from those of the other handlers on the same sink.
        presenter.resultSink.extraCallbackWithResult(IMediaControllerCallback$Stub.Proxy_5.ICustomTabsCallback
                .ICustomTabsCallback(addQueueItem.extraCallback(connection)));
    }

    @Override
    public final void ICustomTabsCallback(UofConnectionResponse connection, ModuleError error) {
        try {
            Object target = MerchantLoyaltyPresenter.getTarget(presenter);
            boolean handled;
            try {
                Object[] args = {error};
                // Finds the class and its onMessageChannelReady(Throwable) method at runtime and
                // calls it on the target. A null Boolean result would throw while unboxing.
                handled = (Boolean) ((Class) onSaveInstanceState.onMessageChannelReady((char) ((android.os.Process.getThreadPriority(0)
                        + 20 >> 6) + 11961), 61 - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                        (android.os.Process.myTid() >> 22) + 2366)).getMethod("onMessageChannelReady", Throwable.class)
                        .invoke(target, args);
            } catch (Throwable e) {
                // Throws the wrapped cause, so the target's own exception surfaces instead of the
                // reflection wrapper.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // A true result means the target consumed the error, so the sink is skipped.
            if (!handled) {
                presenter.resultSink.extraCallbackWithResult(IMediaControllerCallback$Stub.Proxy_5.ICustomTabsCallback
                        .ICustomTabsCallback(addQueueItem.onNavigationEvent(error)));
            }
        } catch (Throwable thrown) {
            // Throws any Throwable unchanged, without declaring it on the method.
            throw rethrow(thrown);
        }
    }

    MerchantLoyaltyFailureHandler(MerchantLoyaltyPresenter presenter) {
        this.presenter = presenter;
    }

    private MerchantLoyaltyPresenter presenter;

    // Throws a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
