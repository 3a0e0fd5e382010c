/*
 * Base class for marketing API tasks. It holds the API and forwards callback events to the task
 * listener: errors and dismiss go straight to it, and module errors go through the inherited
 * deliverError.
 */
package o;

import android.os.Handler;

import ch.melrivel.walletapp.lib.commons.errors.ModuleError;

public abstract class MarketingTask extends ModuleTask<TaskListener> implements MarketingCallback {
    final MarketingApi marketingApi;

    MarketingTask(Handler handler, Object obj, TaskListener taskListener, MarketingApi marketingApi) {
        super(handler, obj, taskListener);
        this.marketingApi = marketingApi;
    }

    @Override
    public final void onError(ModuleError moduleError, Object... args) {
        // The extra arguments are dropped; only the error reaches the listener.
        this.listener.onError(moduleError);
    }

    @Override
    public final void dismiss() {
        this.listener.dismiss();
    }

    @Override
    public final void onModuleError(ModuleError moduleError) {
        deliverError(moduleError);
    }
}
