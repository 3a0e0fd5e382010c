/*
 * Drives the registration step against the e-banking backend through a Retrofit client built in
 * the constructor. register chooses the call from the current registration session: a sign-up
 * registers the user, and otherwise device information is gathered through the security core and
 * the device is registered. UserRegistrationCallback or DeviceRegistrationCallback handles each
 * answer asynchronously, writes results back to this controller and calls finish. selectAccount
 * builds the account-selection call from the same kind of device information.
 */
package o;

import ch.melrivel.payment.sc.business.helpers.backendclients.EBankingBackendClient;
import ch.melrivel.payment.sc.business.services.registration.PauseAndPlayInterceptor;
import ch.melrivel.payment.sc.datatransfer.DeviceInformation;
import ch.melrivel.payment.sc.datatransfer.UserInformation;
import ch.melrivel.walletapp.lib.seccore.SecCoreException;

import common.EncryptedPreferencesManager;

import javax.inject.Inject;

import kotlin.Unit;
import retrofit2.Call;
import retrofit2.Retrofit;

public final class RegistrationController extends ListViewBase {
    private final EBankingBackendClient backendClient;

    /** The registration the user step answered with. */
    String registrationId;

    @Inject
    public RegistrationController(ApiContext retrofitProvider, ListOwner storage, ListOwner storage2, ContentDescriptor deviceIdProvider, HomeAsUpFlag sessionStore, ActionBarHolder appSettings, PauseAndPlayInterceptor pauseAndPlayInterceptor, ViewHost presenter, EncryptedPreferencesManager tokenStore, DeviceInfoProvider deviceInformationFactory, Invoker securityCore, InputConfig errorReporter) {
        super(retrofitProvider, storage, storage2, deviceIdProvider, sessionStore, appSettings, pauseAndPlayInterceptor, presenter, tokenStore, deviceInformationFactory, securityCore, errorReporter);
        // An existing Retrofit instance is reused; a new one is created only when the provider has
        // none, and it is stored back on the provider so later users share it.
        Retrofit retrofit = retrofitProvider.getRetrofit();
        if (retrofit == null) {
            retrofit = retrofitProvider.createRetrofit(true);
        }
        retrofitProvider.setRetrofit(retrofit);
        // Retrofit.create builds the client whose calls register enqueues and selectAccount
        // returns.
        this.backendClient = retrofit.create(EBankingBackendClient.class);
    }

    public final void register(final String identifier, final String code) {
        if (getRegistrationSession().getCurrent().isSignUp()) {
            this.backendClient.registerUser(new EBankingUserRegistrationRequest(identifier, code)).enqueue(new UserRegistrationCallback(this, getViewHost()));
        } else {
            performWithSecCore(credentials -> {
                EBankingDeviceRegistrationRequest request;
                try {
                    request = new EBankingDeviceRegistrationRequest(DeviceInfoProvider.deviceInformation(credentials, getSessionProvider()), identifier, code);
                } catch (SecCoreException e) {
                    getViewHost().navigator.dismiss();
                    return Unit.INSTANCE;
                }
                this.backendClient.registerDevice(request).enqueue(new DeviceRegistrationCallback(this, getViewHost()));
                return Unit.INSTANCE;
            });
        }
    }

    @Override
    public final Call<AccountSelectionResponse> selectAccount(String accountId, SecCoreContext credentials) throws SecCoreException {
        DeviceInformation deviceInformation = DeviceInfoProvider.deviceInformation(credentials, getSessionProvider());
        UserInformation userInformation = new UserInformation(Boolean.FALSE);
        userInformation.paymentConfirmationLimitAmount = sessionId();
        return this.backendClient.selectAccount(accountId, new EBankingAccountSelectionRequest(deviceInformation, userInformation));
    }
}
