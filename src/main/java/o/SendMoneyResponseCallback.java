/*
 * Turns the backend's reply to a send-money request into a result for the caller's callback. A
 * reply flagged as an unknown customer becomes a P2PUnknownUserError unless the original request
 * asked to send anyway. Other replies pass through as success, and backend errors are logged and
 * forwarded unchanged.
 */
package o;

import ch.melrivel.scheme.sdk.model.P2PSendMoneyRequest;
import ch.melrivel.scheme.sdk.model.P2PSendMoneyResponse;
import ch.melrivel.walletapp.lib.modules.backendcommunication.dto.ResponseMetaDTO;
import ch.melrivel.walletapp.lib.modules.backendcommunication.errors.BackendModuleError;
import ch.melrivel.walletapp.lib.modules.p2pservice.implementation.errors.P2PUnknownUserError;

final class SendMoneyResponseCallback implements BackendResponseListener<P2PSendMoneyRequest, P2PSendMoneyResponse> {
    private P2PSendMoneyRequest request;
    private ResultCallback<P2PSendMoneyResponse> callback;

    SendMoneyResponseCallback(P2PSendMoneyRequest p2PSendMoneyRequest, ResultCallback<P2PSendMoneyResponse> resultCallback) {
        this.request = p2PSendMoneyRequest;
        this.callback = resultCallback;
    }

    @Override
    public final void onSuccess(BackendRequest backendRequest, P2PSendMoneyResponse p2PSendMoneyResponse, ResponseMetaDTO responseMetaDTO) {
        // A null Boolean counts as false. For example, a response flag of true with a request flag
        // of null yields the unknown-user error, while true on both sides yields success.
        boolean customerIsUnknown = p2PSendMoneyResponse.customerIsUnknownSendSMS != null && p2PSendMoneyResponse.customerIsUnknownSendSMS.booleanValue();
        boolean sendEvenIfUnknown = this.request.sendMoneyEvenIfCustomerUnknown != null && this.request.sendMoneyEvenIfCustomerUnknown.booleanValue();
        if (!sendEvenIfUnknown && customerIsUnknown) {
            this.callback.onError(new P2PUnknownUserError());
        } else {
            this.callback.onSuccess(p2PSendMoneyResponse);
        }
    }

    @Override
    public final void onError(BackendRequest backendRequest, BackendModuleError backendModuleError, ResponseMetaDTO responseMetaDTO) {
        Logger.logError("P2PModule", backendModuleError, new Object[0]);
        this.callback.onError(backendModuleError);
    }

    @Override
    public final Class<P2PSendMoneyResponse> getResponseType() {
        return P2PSendMoneyResponse.class;
    }
}
