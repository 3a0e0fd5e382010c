package ch.melrivel.walletapp.lib.modules.backendcommunication.errors.business;

/**
 * The backend is down for maintenance (HTTP 503), with the message of its body if it gave one.
 */
public class BackendModuleMaintenanceError extends BackendModuleBusinessError {

    private static final long serialVersionUID = 1875493313734411063L;

    public BackendModuleMaintenanceError() {
        this(null);
    }

    public BackendModuleMaintenanceError(String message) {
        super("pkapp_twintlibrary_network_error_maintenance", message);
    }
}
