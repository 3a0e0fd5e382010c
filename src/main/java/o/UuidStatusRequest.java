/*
 * Request that fetches a status for one request UUID from the P2P service, with itself as the
 * result callback. A P2PModuleException thrown during the call becomes a P2PError sent straight to
 * the caller. Later results go through RequestBase.
 */
package o;

import android.os.Handler;

import ch.melrivel.scheme.sdk.model.P2PUpdateStatusResponse;
import ch.melrivel.walletapp.lib.modules.p2pservice.P2PError;
import ch.melrivel.walletapp.lib.modules.p2pservice.P2PModuleException;

import java.util.UUID;

public final class UuidStatusRequest extends RequestBase<P2PUpdateStatusResponse> {
    private final UUID requestId;

    public UuidStatusRequest(Handler handler, Object obj, ResultCallback<P2PUpdateStatusResponse> resultCallback,
                             P2PServiceClient serviceClient, UUID uuid) {
        super(handler, obj, resultCallback, serviceClient);
        this.requestId = uuid;
    }

    @Override
    public final void execute() {
        try {
            // Passing this routes a later success directly to the caller and a later error through
            // postError.
            this.service.fetchUuidStatus(this.requestId, this);
        } catch (P2PModuleException e) {
            this.callback.onError(new P2PError(e.getErrorKey(), e.getMessage()));
        }
    }
}
