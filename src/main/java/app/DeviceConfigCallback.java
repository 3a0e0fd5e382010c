/*
 * Callback that receives the device configuration result, wrapped in a non-null
 * DeviceConfigResource.
 */
package app;

import androidx.annotation.NonNull;

import ch.melrivel.issuing.walletapp.model.DeviceConfigResponse;

public interface DeviceConfigCallback {
    void onDeviceConfig(@NonNull DeviceConfigResource<DeviceConfigResponse> deviceConfigResource);
}
