/*
 * Abstract base for technical backend errors: both constructors forward a localization key and
 * debug details to BackendModuleError, always passing null as the second argument.
 */
package ch.melrivel.walletapp.lib.modules.backendcommunication.errors.technical;

import ch.melrivel.walletapp.lib.modules.backendcommunication.errors.BackendModuleError;

public abstract class BackendModuleTechnicalError extends BackendModuleError {

    public BackendModuleTechnicalError(String localizationKey, String debugMessage, Throwable debugThrowable) {
        super(localizationKey, null, debugMessage, debugThrowable);
    }

    public BackendModuleTechnicalError(String localizationKey, Throwable debugThrowable) {
        super(localizationKey, null, debugThrowable);
    }

}
