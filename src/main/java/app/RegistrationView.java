package app;

import ch.melrivel.scheme.sdk.model.UofConnectionResponse;
import ch.melrivel.scheme.sdk.model.UofRegistrationRequest;
import ch.melrivel.walletapp.lib.commons.errors.ModuleError;

/** The screen a merchant-connection registration reports to while it signs, sends and monitors it. */
public interface RegistrationView {
    void onCsrSigned(Object uofIdentity);

    void onRegistrationRequest(UofRegistrationRequest request);

    void onConnectionResponse(UofConnectionResponse connection);

    void onError(ModuleError error);
}
