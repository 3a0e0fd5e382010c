/*
 * Request that posts a status event, made of a request UUID and a message, to the P2P service and
 * registers itself as the result callback. A P2PModuleException thrown during the call is turned
 * into a P2PError and sent straight to the caller's callback. Results reported later by the
 * service go through RequestBase.
 */
package o;

import android.os.Handler;

import ch.melrivel.scheme.sdk.model.P2PUpdateStatusResponse;
import ch.melrivel.walletapp.lib.modules.p2pservice.P2PError;
import ch.melrivel.walletapp.lib.modules.p2pservice.P2PModuleException;

import java.util.UUID;

public final class P2PStatusEvent extends RequestBase<P2PUpdateStatusResponse> {
    private final UUID requestId;
    private final String message;

    public P2PStatusEvent(Handler handler, Object obj, ResultCallback<P2PUpdateStatusResponse> resultCallback,
                          P2PServiceClient serviceClient, UUID uuid, String str) {
        super(handler, obj, resultCallback, serviceClient);
        this.requestId = uuid;
        this.message = str;
    }

    @Override
    public final void execute() {
        try {
            // Passing this routes a later success directly to the caller and a later error through
            // postError.
            this.service.postStatusEvent(this.requestId, this.message, this);
        } catch (P2PModuleException e) {
            this.callback.onError(new P2PError(e.getErrorKey(), e.getMessage()));
        }
    }
}
