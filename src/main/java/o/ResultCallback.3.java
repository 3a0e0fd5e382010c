/*
 * Completion callback with a success signal and a failure carrying a ModuleError.
 */
package o;

import ch.melrivel.walletapp.lib.commons.errors.ModuleError;

public interface ResultCallback {
    void onComplete();

    void onError(ModuleError moduleError);
}
