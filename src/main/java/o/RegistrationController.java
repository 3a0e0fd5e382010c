package o;

import ch.melrivel.payment.sc.business.helpers.backendclients.EBankingBackendClient;
import ch.melrivel.payment.sc.business.services.registration.PauseAndPlayInterceptor;
import ch.melrivel.payment.sc.datatransfer.DeviceInformation;
import ch.melrivel.payment.sc.datatransfer.UserInformation;
import ch.melrivel.walletapp.lib.seccore.SecCoreException;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Retrofit;

public final class RegistrationController extends BaseRegistrationController {
    private final EBankingBackendClient backendClient;

    @Inject
    public RegistrationController(RetrofitProvider retrofitProvider, SecureStorage storage, SecureStorage storage2, DeviceIdProvider deviceIdProvider, SessionStore sessionStore, AppSettings appSettings, PauseAndPlayInterceptor pauseAndPlayInterceptor, RegistrationPresenter presenter, TokenStore tokenStore, DeviceInformationFactory deviceInformationFactory, SecurityCore securityCore, ErrorReporter errorReporter) {
        super(retrofitProvider, storage, storage2, deviceIdProvider, sessionStore, appSettings, pauseAndPlayInterceptor, presenter, tokenStore, deviceInformationFactory, securityCore, errorReporter);
        Retrofit retrofit = retrofitProvider.retrofit;
        if (retrofit == null) {
            retrofit = retrofitProvider.createRetrofit(true);
        }
        retrofitProvider.retrofit = retrofit;
        this.backendClient = retrofit.create(EBankingBackendClient.class);
    }

    public final void register(final String identifier, final String code) {
        if (RegistrationContext.flow.isSignUp()) {
            this.backendClient.registerUser(new UserRegistrationRequest(identifier, code)).enqueue(new UserRegistrationCallback(this, this.presenter));
        } else {
            withDeviceCredentials(credentials -> {
                DeviceRegistrationRequest request;
                try {
                    request = new DeviceRegistrationRequest(DeviceInformationFactory.create(credentials, this.deviceInfoSource), identifier, code);
                } catch (SecCoreException e) {
                    this.presenter.view.showSecurityError();
                    return;
                }
                this.backendClient.registerDevice(request).enqueue(new DeviceRegistrationCallback(this, this.presenter));
            });
        }
    }

    @Override
    protected final Call<SelectAccountResponse> createSelectAccountCall(String accountId, DeviceCredentials credentials) throws SecCoreException {
        DeviceInformation deviceInformation = DeviceInformationFactory.create(credentials, this.deviceInfoSource);
        UserInformation userInformation = new UserInformation(Boolean.FALSE);
        userInformation.paymentConfirmationLimitAmount = getPaymentConfirmationLimitAmount();
        return this.backendClient.selectAccount(accountId, new SelectAccountRequest(deviceInformation, userInformation));
    }
}
