/*
 * Handles the device-registration response for TwoFactorRegistrationService.
 */
package o;

import retrofit2.Response;

final class DeviceRegistrationCallback extends BackendCallback<RegisterDeviceResponse> {
    private TwoFactorRegistrationService theme;

    DeviceRegistrationCallback(TwoFactorRegistrationService service, RegistrationListener listener) {
        super(listener);
        this.theme = service;
    }

    @Override
    public final boolean onError(int i) {
        // Reports false for every error code.
        return false;
    }

    @Override
    public final void onSuccess(Response<RegisterDeviceResponse> response) {
        // Hands the response body to the service before finishing, so the registration data is
        // stored first.
        this.theme.onDeviceRegistered(response.body());
        this.theme.finishRegistration();
    }
}
