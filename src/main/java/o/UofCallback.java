/*
 * Reports the outcome of a UOF registration, either as a module error or as a success response.
 */
package o;

import ch.melrivel.scheme.sdk.model.UofRegistrationResponse;
import ch.melrivel.walletapp.lib.modules.useronfile.implementation.errors.UofModuleError;

public interface UofCallback {
    void onError(UofModuleError uofModuleError);

    void onSuccess(UofRegistrationResponse uofRegistrationResponse);
}
