/*
 * Callback that the presenter passes to repository.connect. A successful connection is converted
 * by addQueueItem.extraCallback and pushed to the presenter's resultSink. Errors follow the same
 * two-step path as the other merchant loyalty handlers: the presenter's target is asked first
 * through a method found by reflection. Only when the target returns false is the error converted
 * and sent to the sink. Registration requests and the onMessageChannelReady$23ba1eb4 callback do
 * nothing here.
 */
package o;

import android.graphics.Color;
import android.view.ViewConfiguration;

import ch.melrivel.scheme.sdk.model.UofConnectionResponse;
import ch.melrivel.scheme.sdk.model.UofRegistrationRequest;
import ch.melrivel.walletapp.lib.commons.errors.ModuleError;

final class MerchantLoyaltyErrorHandler implements FitWindowsLinearLayout {
    /**
     * Registration requests are not acted on by this handler.
     */
    @Override
    public final void extraCallback(UofRegistrationRequest request) {
    }

    @Override
    public final void onNavigationEvent(UofConnectionResponse connection) {
        presenter.resultSink.extraCallbackWithResult(IMediaControllerCallback$Stub.ITrustedWebActivityCallback
                .onMessageChannelReady.ICustomTabsCallback(addQueueItem.extraCallback(connection)));
    }

    @Override
    public final void extraCallback(ModuleError error) {
        try {
            Object target = MerchantLoyaltyPresenter.getTarget(presenter);
            boolean handled;
            try {
                Object[] args = {error};
                // The three lookup arguments are computed at runtime from platform values and
                // passed to onSaveInstanceState.onMessageChannelReady. Its result is cast to
                // Class.
                char c = (char) (Color.rgb(0, 0, 0) + 16789177);
                float scrollFriction = ViewConfiguration.getScrollFriction();
                handled = (Boolean) ((Class) onSaveInstanceState.onMessageChannelReady(c,
                        62 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                        2366 - (ViewConfiguration.getTouchSlop() >> 8)))
                        .getMethod("onMessageChannelReady", Throwable.class).invoke(target, args);
            } catch (Throwable e) {
                // Throws the cause that the reflective call wrapped, so callers see the target's
                // own exception.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // Only errors that the target leaves unhandled reach the sink.
            if (!handled) {
                presenter.resultSink.extraCallbackWithResult(IMediaControllerCallback$Stub.ITrustedWebActivityCallback
                        .onMessageChannelReady.ICustomTabsCallback(addQueueItem.onNavigationEvent(error)));
            }
        } catch (Throwable thrown) {
            // Lets checked throwables leave extraCallback, which does not declare them.
            throw rethrow(thrown);
        }
    }

    /**
     * This callback produces no result for this flow.
     */
    @Override
    public final void onMessageChannelReady$23ba1eb4(Object response) {
    }

    MerchantLoyaltyErrorHandler(MerchantLoyaltyPresenter presenter) {
        this.presenter = presenter;
    }

    private MerchantLoyaltyPresenter presenter;

    // Throws a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
