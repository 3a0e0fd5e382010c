/*
 * Handles the sign-up response for BankRegistration. On success it stores the registration id on
 * the flow and notifies the result holder's listener, and it reports a 404 to that listener as an
 * unknown user.
 */
package o;

import retrofit2.Response;

final class RegisterUserCallback extends BackendCallback<RegisterUserResponse> {
    private BankRegistration registration;

    RegisterUserCallback(BankRegistration bankRegistration, RegistrationResultHolder registrationResultHolder) {
        super(registrationResultHolder);
        this.registration = bankRegistration;
    }

    @Override // app.BackendCallback
    public final void onSuccess(Response<RegisterUserResponse> response) {
        BankRegistration bankRegistration = this.registration;
        bankRegistration.registrationId = response.body().getRegistrationId();
        // The listener is used without a null check, so it must be attached before the response
        // arrives.
        this.registration.resultHolder.listener.onUserRegistered();
    }

    @Override // app.BackendCallback
    public final boolean handleHttpError(int i) {
        // Only 404 is handled here, and it requires the listener to implement UserNotFoundHandler
        // or the cast throws; any other status returns false.
        if (i != 404) {
            return false;
        }
        BankRegistration bankRegistration = this.registration;
        ((UserNotFoundHandler) bankRegistration.resultHolder.listener).onUserNotFound();
        return true;
    }
}
