package o;

import android.os.Handler;
import android.os.SystemClock;

import ch.melrivel.walletapp.lib.commons.errors.ModuleError;

/**
 * A module request run on a handler's thread: execute sends it, and postError hands an error on to
 * deliverError on that thread, tagged with the request's token.
 */
public abstract class HandlerRequest<C> {
    public final Handler handler;
    final Object token;
    public final C callback;

    HandlerRequest(Handler handler, Object token, C callback) {
        this.handler = handler;
        this.token = token;
        this.callback = callback;
    }

    public abstract void execute();

    public abstract void deliverError(ModuleError moduleError, Object... args);

    final void postError(ModuleError moduleError, Object... args) {
        this.handler.postAtTime(() -> deliverError(moduleError, args), this.token, SystemClock.uptimeMillis());
    }
}
