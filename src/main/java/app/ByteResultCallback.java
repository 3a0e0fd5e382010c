/*
 * Callback for an operation that ends either in a module exception or in a byte array.
 */
package app;

import ch.melrivel.walletapp.lib.commons.exceptions.AbstractModuleException;

interface ByteResultCallback {
    void onFailure(AbstractModuleException exception);

    void onSuccess(byte[] data);
}
