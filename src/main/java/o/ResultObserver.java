package o;

import ch.melrivel.walletapp.lib.modules.backendcommunication.errors.BackendModuleError;

/**
 * Hears how a polling ends: the answer it accepted, or the error that stopped it.
 */
public interface ResultObserver<T> extends ResultListener<T> {
    void onError(BackendModuleError error);
}
