/*
 * Adapts backend listener events for the accept-request-money call onto one result callback.
 * getResponseType names the class the body is parsed into, onSuccess casts the parsed body to it
 * and forwards it, and onError forwards the backend error. The request and metadata arguments are
 * ignored.
 */
package o;

import ch.melrivel.scheme.sdk.model.P2PAcceptRequestMoneyResponse;
import ch.melrivel.walletapp.lib.modules.backendcommunication.dto.ResponseMetaDTO;
import ch.melrivel.walletapp.lib.modules.backendcommunication.errors.BackendModuleError;

final class AcceptRequestMoneyResponseHandler implements BackendResponseListener {
  private ResultCallback<P2PAcceptRequestMoneyResponse> callback;
  
  AcceptRequestMoneyResponseHandler(ResultCallback<P2PAcceptRequestMoneyResponse> paramResponseCallback) {
    this.callback = paramResponseCallback;
  }
  
  @Override
  public final void onSuccess(BackendRequest paramBackendRequest, Object paramObject, ResponseMetaDTO paramResponseMetaDTO) {
    // The cast only holds if the body was parsed as the class from getResponseType; otherwise it
    // throws ClassCastException.
    P2PAcceptRequestMoneyResponse paramP2PAcceptRequestMoneyResponse = (P2PAcceptRequestMoneyResponse) paramObject;
    this.callback.onSuccess(paramP2PAcceptRequestMoneyResponse);
  }
  
  @Override
  public final Class<P2PAcceptRequestMoneyResponse> getResponseType() {
    return P2PAcceptRequestMoneyResponse.class;
  }
  
  @Override
  public final void onError(BackendRequest paramBackendRequest, BackendModuleError paramBackendModuleError, ResponseMetaDTO paramResponseMetaDTO) {
    this.callback.onError(paramBackendModuleError);
  }
}
