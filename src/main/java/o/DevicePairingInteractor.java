/*
 * Sends mobile number change and PIN confirmation requests to the backend. Each request gets a
 * fresh callback holding this interactor. That callback reports the outcome by reading
 * resultHandler directly, which its package visibility allows.
 */
package o;

import ch.melrivel.injection.annotation.scope.ApplicationScoped;
import ch.melrivel.issuing.walletapp.model.MobileNumberChangeRequest;
import ch.melrivel.issuing.walletapp.model.MobileNumberConfirmRequest;

import javax.inject.Inject;

@ApplicationScoped
public class DevicePairingInteractor implements MobileNumberPairing {
    final ResultBroadcaster resultHandler;
    private final MobileNumberApi api;
    private final SettingsProvider settingsProvider;

    @Inject
    public DevicePairingInteractor(ResultBroadcaster deviceInformationResultHandler, MobileNumberApi deviceInformationApi, SettingsProvider settingsProvider) {
        this.resultHandler = deviceInformationResultHandler;
        this.api = deviceInformationApi;
        this.settingsProvider = settingsProvider;
    }

    @Override // common.MobileNumberPairing
    public final void requestMobileNumberChange() {
        MobileNumberChangeRequest mobileNumberChangeRequest = new MobileNumberChangeRequest();
        PreferenceStore preferenceStore = this.settingsProvider.preferenceStore;
        PreferenceKey mobileNumberKey = PreferenceKey.Keys.MOBILE_NUMBER;
        // The number is read from stored preferences, falling back to the key's own default value,
        // and is normalized before use.
        String mobileNumber = PhoneNumbers.normalize(preferenceStore.preferences.getString(mobileNumberKey.key, (String) mobileNumberKey.defaultValue));
        // Spaces are stripped after normalizing, so a value such as "079 123 45 67" is sent as
        // "0791234567". A null number stays null instead of throwing.
        mobileNumberChangeRequest.mobileNumber = mobileNumber == null ? null : mobileNumber.replace(" ", "");
        this.api.sendChangeRequest(new MobileNumberChangeCallback(this), mobileNumberChangeRequest);
    }

    @Override // common.MobileNumberPairing
    public final void confirmMobileNumber(String str, Boolean bool) {
        MobileNumberConfirmRequest mobileNumberConfirmRequest = new MobileNumberConfirmRequest();
        mobileNumberConfirmRequest.cancelled = bool;
        mobileNumberConfirmRequest.confirmationPin = str;
        // The PIN is also handed to the callback, whose error handling compares it with a fixed
        // value; bool is sent as the cancelled flag.
        this.api.sendConfirmRequest(new PinConfirmCallback(this, str), mobileNumberConfirmRequest);
    }
}
