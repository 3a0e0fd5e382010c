/*
 * Callback that the presenter hands to the repository when it loads connections. A successful list
 * is wrapped and pushed to the presenter's resultSink. An error is first offered to the
 * presenter's target through a method looked up by reflection. Only when that method returns false
 * does the error reach the resultSink too.
 */
package o;

import android.graphics.drawable.Drawable;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import ch.melrivel.scheme.sdk.model.UofConnectionResponse;
import ch.melrivel.walletapp.lib.commons.errors.ModuleError;

import java.util.List;

final class MerchantLoyaltyCallback implements hasWindowFocus {
    @Override
    public final void onMessageChannelReady(List<UofConnectionResponse> connections) {
        // The connection list is converted by addQueueItem.extraCallback and then wrapped before
        // it reaches the sink.
        presenter.resultSink.extraCallbackWithResult(IMediaControllerCallback$Stub.onExtraCallback.extraCallbackWithResult.
                ICustomTabsCallback(addQueueItem.extraCallback(connections)));
    }

    @Override
    public final void extraCallback(ModuleError error) {
        try {
            Object target = MerchantLoyaltyPresenter.getTarget(presenter);
            boolean handled;
            try {
                Object[] args = {error};
                // Resolves a class through onSaveInstanceState.onMessageChannelReady and calls its
                // onMessageChannelReady(Throwable) on the presenter's target. The call must return
                // a Boolean, because a null result throws NullPointerException when it is unboxed.
                handled = (Boolean) ((Class) onSaveInstanceState.onMessageChannelReady((char) ((ViewConfiguration.getKeyRepeatDelay()
                        >> 16) + 11961), 61 - Drawable.resolveOpacity(0, 0),
                        ExpandableListView.getPackedPositionGroup(0L) + 2366))
                        .getMethod("onMessageChannelReady", Throwable.class).invoke(target, args);
            } catch (Throwable e) {
                // Reflective calls wrap the target's own exception in an
                // InvocationTargetException. Throwing the cause lets the original error propagate
                // unwrapped.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // When the target handled the error, nothing is pushed to the sink, so the error is
            // reported once, not twice.
            if (!handled) {
                presenter.resultSink.extraCallbackWithResult(IMediaControllerCallback$Stub.onExtraCallback.extraCallbackWithResult.
                        ICustomTabsCallback(addQueueItem.onNavigationEvent(error)));
            }
        } catch (Throwable thrown) {
            // Rethrows any Throwable unchanged, checked exceptions included, without the method
            // having to declare it.
            throw rethrow(thrown);
        }
    }

    MerchantLoyaltyCallback(MerchantLoyaltyPresenter presenter) {
        this.presenter = presenter;
    }

    private MerchantLoyaltyPresenter presenter;

    // Throws a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
