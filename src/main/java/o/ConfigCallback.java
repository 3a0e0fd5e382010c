/*
 * Adapts a backend request for remote configs to a ResponseCallback: it declares ConfigsResponse
 * as the expected type, then forwards the parsed response or the error.
 */
package o;

import ch.melrivel.scheme.sdk.model.ConfigsResponse;
import ch.melrivel.walletapp.lib.modules.backendcommunication.dto.ResponseMetaDTO;
import ch.melrivel.walletapp.lib.modules.backendcommunication.errors.BackendModuleError;

final class ConfigCallback implements BackendResponseListener {
  private ResponseCallback listener;

  @Override public final Class<ConfigsResponse> getResponseType() {
    return ConfigsResponse.class;
  }

  @Override public final void onSuccess(BackendRequest request, Object response, ResponseMetaDTO aaCallback) {
    // The cast is valid because getResponseType declares ConfigsResponse.
    ConfigsResponse response2 = (ConfigsResponse) response;
    listener.onConfigsReceived(response2);
  }

  @Override public final void onError(BackendRequest request, BackendModuleError error, ResponseMetaDTO aaCallback) {
    // The failure is logged with its request before the error is passed on.
    Logger.error("RemoteConfigurationModule","ApplicationUpdateBackendService#onRequestFailure",request);
    listener.onError(error);
  }

  ConfigCallback(ResponseCallback listener) {
    this.listener = listener;
  }
}
