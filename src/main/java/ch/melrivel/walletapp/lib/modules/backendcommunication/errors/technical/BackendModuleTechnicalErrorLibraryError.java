/*
 * Technical error with a fixed localization key, carrying only the given library throwable as
 * debug detail.
 */
package ch.melrivel.walletapp.lib.modules.backendcommunication.errors.technical;

public class BackendModuleTechnicalErrorLibraryError extends BackendModuleTechnicalError {

    public BackendModuleTechnicalErrorLibraryError(Throwable debugThrowable) {
        super("pkapp_twintlibrary_network_error_technicalErrorLibrary", debugThrowable);
    }
}
