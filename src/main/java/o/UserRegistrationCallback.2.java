/*
 * Handles the user-registration response during sign-up.
 */
package o;

import retrofit2.Response;

final class UserRegistrationCallback extends BackendCallback<RegisterUserResponse> {
    private TwoFactorRegistrationService theme;

    UserRegistrationCallback(TwoFactorRegistrationService service, RegistrationListener listener) {
        super(listener);
        this.theme = service;
    }

    @Override
    public final boolean onError(int i) {
        // Reports false for every error code.
        return false;
    }

    @Override
    public final void onSuccess(Response<RegisterUserResponse> response) {
        // Stores the registration ID on the service before notifying the sign-up callback, so the
        // callback can already read it.
        this.theme.registrationId = response.body().getRegistrationId();
        this.theme.listener.signUpCallback.onUserRegistered();
    }
}
