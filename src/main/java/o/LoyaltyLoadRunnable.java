/*
 * Starts a loyalty load on demand. It reads the layout state, response and flag from the holder's
 * outer object, then looks up a loyalty repository from a module component obtained by reflection.
 * It posts a task that runs with these on the state's handler. Module errors go to the error
 * callback, and any other throwable is rethrown unchecked.
 */
package o;

import android.graphics.Color;
import android.os.Handler;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import ch.melrivel.scheme.sdk.model.MerchantLoyaltyResponse;
import ch.melrivel.walletapp.lib.modules.loyalty.LoyaltyModuleException;
import kotlin.jvm.internal.Intrinsics;

public final class LoyaltyLoadRunnable implements Runnable {
    private NonNull$2 holder;

    public LoyaltyLoadRunnable(NonNull$2 holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        try {
            NonNull$2 loyaltyHolder = this.holder;
            LayoutRes layoutRes = loyaltyHolder.this$0.extraCallback;
            MerchantLoyaltyResponse merchantLoyaltyResponse = loyaltyHolder.this$0.onMessageChannelReady;
            boolean enabled = loyaltyHolder.this$0.onNavigationEvent;
            // A null response fails here, before any module lookup.
            Intrinsics.checkNotNull(merchantLoyaltyResponse, "");
            RequiresOptIn callback = new LayoutRes$onMessageChannelReady(layoutRes);
            LoyaltyRepository repository;
            try {
                Object moduleSource = layoutRes.onNavigationEvent$544decb2;
                ModuleComponent component;
                // The module class is resolved at runtime and its accessor is invoked by reflection
                try {
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    component = (ModuleComponent) ((Class) ClassResolver.resolve((char) (packedPositionForGroup
                            < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                            (ViewConfiguration.getFadingEdgeLength() >> 16) + 40, 4788 - Color.argb(0, 0, 0, 0)))
                            .getMethod("onMessageChannelReady", null).invoke(moduleSource, null);
                } catch (Throwable e) {
                    // Reflective invocation wraps the accessor's own exception. Unwrapping the
                    // cause lets a LoyaltyModuleException reach the catch below instead of the
                    // wrapper.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // The repository comes from the component's registry under a fixed key from the
                // shared key table.
                repository = (LoyaltyRepository) component.registry.lookup(ModuleComponent.KEYS[10]);
            } catch (LoyaltyModuleException e) {
                // On a module failure the error is logged and handed to the callback, and no task
                // is started.
                LogHelper.error("business", (Throwable) e, new Object[0]);
                callback.onNavigationEvent(e);
                return;
            }
            Handler handler = layoutRes.onMessageChannelReady_3;
            Object executor = layoutRes.extraCallbackWithResult$3bc086a1;
            HandlerTask task = new LongDef(handler, executor, callback, repository,
                    merchantLoyaltyResponse, enabled);
            // The flag is set before posting, so it is already true while the task waits in the
            // handler's queue and when execute runs.
            task.running = true;
            task.handler.post(task::execute);
        } catch (Throwable thrown) {
            // Lets checked throwables leave run, which cannot declare them, without wrapping them.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so the original throwable is thrown unchanged.
        throw (T) thrown;
    }
}
