/*
 * Base for P2P requests that act as their own service callback. A success is passed straight to
 * the caller's ResultCallback, while an error goes to postError in HandlerRequest; deliverError is
 * the override that hands an error to the callback's onError.
 */
package o;

import android.os.Handler;

import ch.melrivel.walletapp.lib.commons.errors.ModuleError;

public abstract class RequestBase<T> extends HandlerRequest<ResultCallback<T>> implements ResultCallback<T> {
    protected final P2PServiceClient service;

    RequestBase(Handler handler, Object obj, ResultCallback<T> resultCallback, P2PServiceClient serviceClient) {
        super(handler, obj, resultCallback);
        this.service = serviceClient;
    }

    @Override
    public final void deliverError(ModuleError moduleError, Object... objArr) {
        ((ResultCallback) this.callback).onError(moduleError);
    }

    @Override
    public final void onSuccess(T t) {
        ((ResultCallback) this.callback).onSuccess(t);
    }

    @Override
    public final void onError(ModuleError moduleError) {
        postError(moduleError);
    }
}
