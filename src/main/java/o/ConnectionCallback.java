/*
 * Callback reporting either that a connection is ready or that it failed with a ModuleError.
 */
package o;

import ch.melrivel.walletapp.lib.commons.errors.ModuleError;

public interface ConnectionCallback {
    void onReady();

    void onError(ModuleError moduleError);
}
