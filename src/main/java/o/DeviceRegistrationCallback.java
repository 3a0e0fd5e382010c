/*
 * Receives the outcome of an asynchronous device-registration call for a RegistrationController. A
 * successful response body is handed to the controller, which then finishes; a 400 status makes
 * the controller's view run its execute step.
 */
package o;

import common.ApiCallback;
import common.EBankingLoginView;

import retrofit2.Response;

final class DeviceRegistrationCallback extends ApiCallback<DeviceRegistrationResponse> {
    private RegistrationController controller;

    DeviceRegistrationCallback(RegistrationController registrationController, ViewHost presenter) {
        super(presenter);
        this.controller = registrationController;
    }

    @Override
    public final void onSuccess(Response<DeviceRegistrationResponse> response) {
        RegistrationController registrationController = this.controller;
        // handleBody runs before finish, so the controller already holds the body when finish is
        // called.
        registrationController.handleBody(response.body());
        this.controller.finish();
    }

    @Override
    public final boolean onHttpError(int statusCode) {
        // Only status 400 is handled here; any other status returns false and is not handled by
        // this callback.
        if (statusCode != 400) {
            return false;
        }
        ((EBankingLoginView) this.controller.getView()).execute();
        return true;
    }
}
