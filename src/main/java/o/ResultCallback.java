/*
 * Generic callback that delivers either a result of type T or a ModuleError.
 */
package o;

import ch.melrivel.walletapp.lib.commons.errors.ModuleError;

public interface ResultCallback<T> {

    void onSuccess(T t);

    void onError(ModuleError moduleError);
}
