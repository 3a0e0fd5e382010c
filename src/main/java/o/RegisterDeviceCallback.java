/*
 * Handles the device registration response for BankRegistration. On success it passes the response
 * body to the flow and then completes the registration, and it handles no HTTP status itself.
 */
package o;

import retrofit2.Response;

final class RegisterDeviceCallback extends BackendCallback<RegisterDeviceResponse> {
    private BankRegistration registration;

    RegisterDeviceCallback(BankRegistration bankRegistration, RegistrationResultHolder registrationResultHolder) {
        super(registrationResultHolder);
        this.registration = bankRegistration;
    }

    @Override // app.BackendCallback
    public final void onSuccess(Response<RegisterDeviceResponse> response) {
        this.registration.onDeviceRegistered(response.body());
        this.registration.completeRegistration();
    }

    @Override // app.BackendCallback
    public final boolean handleHttpError(int i) {
        // Returning false marks no status as handled here.
        return false;
    }
}
