/*
 * Handler for the registration request that the presenter starts. A successful
 * UofRegistrationResponse is converted by addQueueItem.extraCallback and pushed to the presenter's
 * resultSink. A UofModuleError is first passed to the presenter's target through a method found by
 * reflection. It is converted and sent to the sink only when the target returns false. Each result
 * is wrapped through IMediaControllerCallback$Stub.Stub_4, which keeps registration results apart
 * on the shared sink.
 */
package o;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import ch.melrivel.scheme.sdk.model.UofRegistrationResponse;
import ch.melrivel.walletapp.lib.modules.useronfile.implementation.errors.UofModuleError;

final class MerchantLoyaltyRegistrationHandler implements lookForSelectablePosition {
    @Override
    public final void onNavigationEvent(UofRegistrationResponse response) {
        // Wraps the converted response so the sink can tell that it came from registration.
        presenter.resultSink.extraCallbackWithResult(IMediaControllerCallback$Stub.Stub_4.onMessageChannelReady
                .ICustomTabsCallback(addQueueItem.extraCallback(response)));
    }

    @Override
    public final void onMessageChannelReady(UofModuleError error) {
        try {
            Object target = MerchantLoyaltyPresenter.getTarget(presenter);
            boolean handled;
            try {
                Object[] args = {error};
                // Resolves the class from three values computed at runtime and calls its
                // onMessageChannelReady(Throwable) on the target. The Boolean result must not be
                // null.
                handled = (Boolean) ((Class) onSaveInstanceState.onMessageChannelReady((char) (11961
                        - (ViewConfiguration.getLongPressTimeout() >> 16)),
                        (byte) KeyEvent.getModifierMetaStateMask() + 62, View.MeasureSpec.getMode(0) + 2366))
                        .getMethod("onMessageChannelReady", Throwable.class).invoke(target, args);
            } catch (Throwable e) {
                // Throws the cause of a wrapped reflective failure, so the target's own exception
                // reaches the caller.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // Errors that the target handles never reach the sink.
            if (!handled) {
                presenter.resultSink.extraCallbackWithResult(IMediaControllerCallback$Stub.Stub_4.onMessageChannelReady
                        .ICustomTabsCallback(addQueueItem.onNavigationEvent(error)));
            }
        } catch (Throwable thrown) {
            // Throws any Throwable unchanged, checked ones included, even though they are not
            // declared.
            throw rethrow(thrown);
        }
    }

    MerchantLoyaltyRegistrationHandler(MerchantLoyaltyPresenter presenter) {
        this.presenter = presenter;
    }

    private MerchantLoyaltyPresenter presenter;

    // Throws a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
