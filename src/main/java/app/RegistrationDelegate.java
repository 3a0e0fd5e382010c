package app;

import ch.melrivel.scheme.sdk.model.UofRegistrationResponse;
import ch.melrivel.walletapp.lib.commons.errors.ModuleError;

/** Hears how cancelling a merchant-connection registration ended: the cancelled registration, or why not. */
public interface RegistrationDelegate {
    void onResponse(UofRegistrationResponse registrationResponse);

    void onError(ModuleError error);
}
