/*
 * Registration service that talks to the two-factor backend through a Retrofit client. register
 * picks the call from the current registration flow. Sign-up registers a user, and any other flow
 * registers the device inside a device session. The responses come back through
 * UserRegistrationCallback or DeviceRegistrationCallback, which write results back onto this
 * service. selectAccount builds the account-selection call for the base class.
 */
package o;

import ch.melrivel.payment.sc.business.helpers.backendclients.TwoFactorAuthRegistrationBackendClient;
import ch.melrivel.payment.sc.business.services.registration.PauseAndPlayInterceptor;
import ch.melrivel.payment.sc.datatransfer.DeviceInformation;
import ch.melrivel.payment.sc.datatransfer.UserInformation;
import ch.melrivel.walletapp.lib.seccore.SecCoreException;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Retrofit;

public final class TwoFactorRegistrationService extends BaseRegistrationService {

    private final TwoFactorAuthRegistrationBackendClient backendClient;

    @Inject
    public TwoFactorRegistrationService(RetrofitProvider retrofitProvider, RegistrationStore primaryStore, RegistrationStore secondaryStore, RegistrationSettings registrationSettings, SessionManager sessionManager, AppConfiguration appConfiguration, PauseAndPlayInterceptor pauseAndPlayInterceptor, RegistrationListener registrationListener, ErrorHandler errorHandler, DeviceInformationFactory deviceInformationFactory, TokenStore tokenStore, FeatureToggles featureToggles) {
        super(retrofitProvider, primaryStore, secondaryStore, registrationSettings, sessionManager, appConfiguration, pauseAndPlayInterceptor, registrationListener, errorHandler, deviceInformationFactory, tokenStore, featureToggles);
        // Reuses the provider's shared Retrofit instance or creates one, then stores it back so
        // later services share it.
        Retrofit retrofit = retrofitProvider.retrofit;
        if (retrofit == null) {
            retrofit = retrofitProvider.createRetrofit(true);
        }
        retrofitProvider.retrofit = retrofit;
        this.backendClient = retrofit.create(TwoFactorAuthRegistrationBackendClient.class);
    }

    public final void register(String identifier) {
        // The global flow state decides which endpoint is called, so it must be set before
        // register runs.
        if (RegistrationFlow.current.isSignUp()) {
            this.backendClient.registerUser(new RegisterUserRequest(identifier)).enqueue(new UserRegistrationCallback(this, this.listener));
        } else {
            // Device registration needs device information taken from a live device session.
            withDeviceSession(session -> {
                try {
                    this.backendClient.registerDevice(new RegisterDeviceRequest(DeviceInformationFactory.create(session, this.secCore), identifier)).enqueue(new DeviceRegistrationCallback(this, this.listener));
                } catch (SecCoreException e) {
                    this.listener.onRegistrationFailed();
                }
            });
        }
    }

    @Override
    protected final Call<SelectAccountResponse> selectAccount(String accountId, DeviceSession session) throws SecCoreException {
        DeviceInformation deviceInformation = DeviceInformationFactory.create(session, this.secCore);
        // The user information starts from Boolean.FALSE and is given the payment confirmation
        // limit before it is sent.
        UserInformation userInformation = new UserInformation(Boolean.FALSE);
        userInformation.paymentConfirmationLimitAmount = getPaymentConfirmationLimitAmount();
        return this.backendClient.selectAccount(accountId, new SelectAccountRequest(deviceInformation, userInformation));
    }
}
