package ch.melrivel.walletapp.lib.modules.backendcommunication.errors.business;

import ch.melrivel.walletapp.lib.modules.backendcommunication.errors.BackendModuleError;

/**
 * The backend refused the call (302, 401 or 403); the business error of the body, if any, is the
 * cause.
 */
public class BackendModuleUnauthorizedError extends BackendModuleBusinessError {

    private static final long serialVersionUID = -1480207232530328434L;

    public BackendModuleUnauthorizedError() {
        this(null);
    }

    public BackendModuleUnauthorizedError(BackendModuleError cause) {
        super("pkapp_twintlibrary_network_error_unauthorized", cause == null ? null : cause.getMessage(), cause);
    }
}
