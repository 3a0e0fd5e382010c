package o;

import retrofit2.Response;

final class UserRegistrationCallback extends BackendCallback<UserRegistrationResponse> {
    private RegistrationController view;

    UserRegistrationCallback(RegistrationController registrationController, RegistrationPresenter presenter) {
        this.view = registrationController;
        super(presenter);
    }

    @Override
    public final void onSuccess(Response<UserRegistrationResponse> response) {
        this.view.registrationId = response.body().getRegistrationId();
        this.view.presenter.view.onUserRegistered();
    }

    @Override
    public final boolean handleErrorStatus(int statusCode) {
        if (statusCode != 400) {
            return false;
        }
        ((BadRequestHandler) this.view.presenter.view).execute();
        return true;
    }
}
