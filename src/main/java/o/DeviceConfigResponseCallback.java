/*
 * Receives the result of DeviceConfigManager's fetch. On success it offers the response, with the
 * source given to refresh, to the manager's listeners in set order; failures are ignored.
 */
package o;

import ch.melrivel.issuing.walletapp.model.DeviceConfigResponse;
import ch.melrivel.walletapp.lib.modules.backendcommunication.dto.ResponseMetaDTO;

final class DeviceConfigResponseCallback implements ResponseCallback {
    private DeviceConfigManager manager;
    private String source;

    DeviceConfigResponseCallback(DeviceConfigManager deviceConfigManager, String str) {
        this.manager = deviceConfigManager;
        this.source = str;
    }

    @Override
    public final void onSuccess(Object obj, ResponseMetaDTO responseMetaDTO) {
        // The cast expects the service to deliver a DeviceConfigResponse; any other type throws
        // ClassCastException here.
        DeviceConfigResponse response = (DeviceConfigResponse) obj;
        // Stops at the first listener that handles the response.
        for (DeviceConfigListener listener : this.manager.listeners) {
            if (listener.onConfig(response, this.source)) {
                return;
            }
        }
    }

    @Override
    public final void onFailure(ResponseMetaDTO responseMetaDTO) {
        // Delegates to the two-argument overload with a new Throwable, and that overload does
        // nothing, so both failure paths are silent.
        onFailure(new Throwable(), responseMetaDTO);
    }

    @Override
    public final void onFailure(Throwable th, ResponseMetaDTO responseMetaDTO) {
    }
}
