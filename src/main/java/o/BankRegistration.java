/*
 * Registers a bank-linked account on top of the shared registration flow. registerBank stores the
 * three bank values and then either sends a new-user request during sign-up or builds signed
 * device information and sends a device request. Both requests are asynchronous Retrofit calls
 * whose callbacks report to the shared result holder. The stored values are sent again when the
 * flow asks for the select-account call, and they persist across recreation through saveState and
 * restoreState. So registerBank or restoreState must run first for that request to carry them.
 */
package o;

import android.os.Bundle;

import ch.melrivel.payment.sc.business.helpers.backendclients.CustomAppSwitchTokenBackendClient;
import ch.melrivel.payment.sc.business.services.registration.PauseAndPlayInterceptor;
import ch.melrivel.payment.sc.business.services.registration.SigningServiceResult;
import ch.melrivel.payment.sc.datatransfer.DeviceInformation;
import ch.melrivel.payment.sc.datatransfer.UserInformation;
import ch.melrivel.walletapp.lib.seccore.SecCoreException;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Retrofit;

public final class BankRegistration extends AccountRegistrationFlow {
    /**
     * Null until registerBank or restoreState sets them; sent unchanged in the select-account
     * request.
     */
    private String bankHash;
    private String bankKey;
    private String bankToken;
    private final CustomAppSwitchTokenBackendClient backendClient;

    @Inject
    public BankRegistration(RetrofitProvider retrofitProvider, AccountStore accountStore, AccountStore accountStore2, DeviceStore deviceStore, SessionManager sessionManager, SecCoreHelper secCoreHelper, PauseAndPlayInterceptor pauseAndPlayInterceptor, RegistrationResultHolder registrationResultHolder, ProfileStore profileStore, DeviceInformationFactory deviceInformationFactory, RegistrationTracker registrationTracker, RegistrationConfig registrationConfig) {
        super(retrofitProvider, accountStore, accountStore2, deviceStore, sessionManager, secCoreHelper, pauseAndPlayInterceptor, registrationResultHolder, profileStore, deviceInformationFactory, registrationTracker, registrationConfig);
        // Reuses the provider's cached Retrofit instance and creates and caches one only when none
        // exists, so later users of the provider share it.
        Retrofit retrofit = retrofitProvider.retrofit;
        if (retrofit == null) {
            retrofit = retrofitProvider.createRetrofit(true);
        }
        retrofitProvider.retrofit = retrofit;
        this.backendClient = retrofit.create(CustomAppSwitchTokenBackendClient.class);
    }

    @Override // app.AccountRegistrationFlow, app.StatefulFlow
    protected final Call<SelectAccountResponse> createSelectAccountCall(String str, final SigningContext signingContext) throws SecCoreException {
        DeviceInformation deviceInformation = DeviceInformationFactory.create(signingContext, deviceContext);
        // The user information is built with FALSE and carries the payment confirmation limit from
        // the base flow.
        UserInformation userInformation = new UserInformation(Boolean.FALSE);
        userInformation.paymentConfirmationLimitAmount = getPaymentConfirmationLimit();
        return this.backendClient.selectAccount(str, new SelectAccountRequest(this.bankHash, this.bankKey, this.bankToken, deviceInformation, userInformation));
    }

    public final void registerBank(String str, String str2, String str3) {
        // Stored before either request is sent, so saveState and a later select-account call see
        // them even if the request fails.
        this.bankHash = str;
        this.bankKey = str2;
        this.bankToken = str3;
        // Sign-up sends all three values as a new user; RegisterUserCallback then stores the
        // registration id or reports an unknown user.
        if (RegistrationSession.current.isSignUp()) {
            RegisterUserRequest registerUserRequest = new RegisterUserRequest(str, str2, str3);
            this.backendClient.registerUser(registerUserRequest).enqueue(new RegisterUserCallback(this, resultHolder));
            return;
        }
        // For an existing user only the key goes out, together with device information built from
        // the signing context.
        withSigningContext(signingContext -> {
            RegisterDeviceRequest registerDeviceRequest;
            try {
                registerDeviceRequest = new RegisterDeviceRequest(DeviceInformationFactory.create(signingContext, deviceContext), str2);
            } catch (SecCoreException unused) {
                // If device information can't be built, no request is sent; the failure goes to
                // the listener when one is attached, or is parked as FAILURE in pendingResult for
                // later pickup.
                RegistrationResultHolder holder = resultHolder;
                if (holder.listener != null) {
                    holder.listener.onSigningFailed();
                    return;
                }
                holder.pendingResult = SigningServiceResult.FAILURE;
                return;
            }
            this.backendClient.registerDevice(registerDeviceRequest).enqueue(new RegisterDeviceCallback(this, resultHolder));
        });
    }

    @Override // app.AccountRegistrationFlow, app.StatefulFlow
    public final void restoreState(Bundle bundle) {
        super.restoreState(bundle);
        // A null bundle leaves the three fields as they were after the base restore.
        if (bundle != null) {
            this.bankHash = bundle.getString("bank_hash");
            this.bankKey = bundle.getString("bank_key");
            this.bankToken = bundle.getString("bank_token");
        }
    }

    @Override // app.AccountRegistrationFlow, app.StatefulFlow
    public final void saveState(Bundle bundle) {
        super.saveState(bundle);
        // These keys must match the ones read in restoreState.
        bundle.putString("bank_hash", this.bankHash);
        bundle.putString("bank_key", this.bankKey);
        bundle.putString("bank_token", this.bankToken);
    }
}
