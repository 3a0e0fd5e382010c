/*
 * Turns backend responses for a money request into ResultCallback events. On success it compares
 * the response's customerIsUnknownSendSMS flag with the request's
 * requestMoneyEvenIfCustomerUnknown flag and may report a P2PUnknownUserError instead of the
 * response; backend errors are logged and forwarded unchanged.
 */
package o;

import ch.melrivel.scheme.sdk.model.P2PRequestMoneyRequest;
import ch.melrivel.scheme.sdk.model.P2PRequestMoneyResponse;
import ch.melrivel.walletapp.lib.modules.backendcommunication.dto.ResponseMetaDTO;
import ch.melrivel.walletapp.lib.modules.backendcommunication.errors.BackendModuleError;
import ch.melrivel.walletapp.lib.modules.p2pservice.implementation.errors.P2PUnknownUserError;

final class P2PRequestMoneyCallback implements BackendResponseListener<P2PRequestMoneyRequest, P2PRequestMoneyResponse> {
    private P2PRequestMoneyRequest request;
    private ResultCallback resultListener;

    P2PRequestMoneyCallback(P2PRequestMoneyRequest p2PRequestMoneyRequest, ResultCallback resultListener2) {
        this.request = p2PRequestMoneyRequest;
        this.resultListener = resultListener2;
    }

    @Override
    public final void onSuccess(BackendRequest<P2PRequestMoneyRequest> backendRequest, P2PRequestMoneyResponse p2PRequestMoneyResponse, ResponseMetaDTO responseMetaDTO) {
        boolean z;
        // A null Boolean counts as false, for this flag and for the request flag below.
        Boolean bool = p2PRequestMoneyResponse.customerIsUnknownSendSMS;
        boolean z2 = false;
        if (bool != null && bool.booleanValue()) {
            z = true;
        } else {
            z = false;
        }
        Boolean bool2 = this.request.requestMoneyEvenIfCustomerUnknown;
        if (bool2 != null && bool2.booleanValue()) {
            z2 = true;
        }
        // The unknown-user error is raised only when the backend marks the customer unknown and
        // the request did not opt in; for example, response true with request null gives the
        // error, while response true with request true delivers the response.
        if (!z2 && z) {
            this.resultListener.onError(new P2PUnknownUserError());
        } else {
            this.resultListener.onSuccess(p2PRequestMoneyResponse);
        }
    }

    @Override
    public final void onError(BackendRequest<P2PRequestMoneyRequest> backendRequest, BackendModuleError backendModuleError, ResponseMetaDTO responseMetaDTO) {
        Logger.logError("P2PModule", backendModuleError, new Object[0]);
        this.resultListener.onError(backendModuleError);
    }

    @Override
    public final Class<P2PRequestMoneyResponse> getResponseType() {
        // Tells the backend layer which class to parse the response body into.
        return P2PRequestMoneyResponse.class;
    }
}
