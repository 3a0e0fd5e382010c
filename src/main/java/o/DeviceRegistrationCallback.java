package o;

import retrofit2.Response;

final class DeviceRegistrationCallback extends BackendCallback<DeviceRegistrationResponse> {
    private RegistrationController controller;

    DeviceRegistrationCallback(RegistrationController registrationController, RegistrationPresenter presenter) {
        this.controller = registrationController;
        super(presenter);
    }

    @Override
    public final void onSuccess(Response<DeviceRegistrationResponse> response) {
        RegistrationController registrationController = this.controller;
        registrationController.onDeviceRegistered(response.body());
        this.controller.continueRegistration();
    }

    @Override
    public final boolean handleErrorStatus(int statusCode) {
        if (statusCode != 400) {
            return false;
        }
        ((BadRequestHandler) this.controller.presenter.view).execute();
        return true;
    }
}
