/*
 * Request that posts a shuffle status, made of a request UUID and a message, to the P2P service,
 * with itself as the result callback. A P2PModuleException thrown during the call becomes a
 * P2PError sent straight to the caller. Later results go through RequestBase: success directly,
 * errors via postError.
 */
package o;

import android.os.Handler;

import ch.melrivel.scheme.sdk.model.P2PUpdateStatusResponse;
import ch.melrivel.walletapp.lib.modules.p2pservice.P2PError;
import ch.melrivel.walletapp.lib.modules.p2pservice.P2PModuleException;

import java.util.UUID;

public final class ShuffleStatusRequest extends RequestBase<P2PUpdateStatusResponse> {
    private final String message;
    private final UUID requestId;

    public ShuffleStatusRequest(Handler handler, Object obj, ResultCallback<P2PUpdateStatusResponse> resultCallback,
                                P2PServiceClient serviceClient, UUID uuid, String str) {
        super(handler, obj, resultCallback, serviceClient);
        this.message = str;
        this.requestId = uuid;
    }

    @Override
    public final void execute() {
        try {
            // The arguments are passed as request id, then message, whatever order the constructor
            // stored them in.
            this.service.postShuffleStatus(this.requestId, this.message, this);
        } catch (P2PModuleException e) {
            this.callback.onError(new P2PError(e.getErrorKey(), e.getMessage()));
        }
    }
}
