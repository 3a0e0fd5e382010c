/*
 * Wraps a connection callback so that the service call and its outcome pass through the
 * handler-based base class. execute starts processing of the stored response with this wrapper as
 * the callback. Success goes straight to the delegate, while failure is handed to postError with
 * the response as an extra argument, and deliverError recovers that response from the argument
 * array before calling the delegate's failure method.
 */
package o;

import android.os.Handler;

import ch.melrivel.scheme.sdk.model.UofConnectionResponse;
import ch.melrivel.walletapp.lib.commons.errors.ModuleError;

public final class ConnectionResponseCallback extends HandlerCallbackWrapper<UofConnectionCallback> implements UofConnectionCallback {
    private final UofConnectionService connectionService;

    private final UofConnectionResponse connectionResponse;

    ConnectionResponseCallback(Handler handler, Object obj, UofConnectionCallback callback, UofConnectionService uofConnectionService, UofConnectionResponse uofConnectionResponse) {
        super(handler, obj, callback);
        this.connectionService = uofConnectionService;
        this.connectionResponse = uofConnectionResponse;
    }

    @Override
    public final void onConnectionSucceeded(UofConnectionResponse uofConnectionResponse) {
        delegate.onConnectionSucceeded(uofConnectionResponse);
    }

    @Override
    public final void onConnectionFailed(UofConnectionResponse uofConnectionResponse, ModuleError moduleError) {
        // The response travels as a varargs argument so deliverError can pull it back out by type.
        postError(moduleError, uofConnectionResponse);
    }

    @Override
    public final void execute() {
        // This wrapper is passed, not the delegate, so results come back through the overrides in
        // this class.
        this.connectionService.processConnection(this.connectionResponse, this);
    }

    @Override
    public final void deliverError(ModuleError moduleError, Object... objArr) {
        delegate.onConnectionFailed(getArgument(UofConnectionResponse.class, objArr), moduleError);
    }
}
