/*
 * Handles the result of the asynchronous sign-up registration call made by RegistrationController.
 * On success it copies the registration id and account list into the controller and then calls
 * finish; a 400 status triggers the view's execute step and is reported as handled.
 */
package o;

import common.ApiCallback;
import common.EBankingLoginView;

import retrofit2.Response;

final class UserRegistrationCallback extends ApiCallback<UserRegistrationResponse> {
    private RegistrationController view;

    UserRegistrationCallback(RegistrationController registrationController, ViewHost presenter) {
        super(presenter);
        this.view = registrationController;
    }

    @Override
    public final void onSuccess(Response<UserRegistrationResponse> response) {
        // The id and accounts are stored before finish is called, so they are already present when
        // finish runs.
        this.view.registrationId = response.body().getRegistrationId();
        this.view.setAccounts(response.body().getAccounts());
        this.view.finish();
    }

    @Override
    public final boolean onHttpError(int statusCode) {
        if (statusCode != 400) {
            return false;
        }
        ((EBankingLoginView) this.view.getView()).execute();
        return true;
    }
}
