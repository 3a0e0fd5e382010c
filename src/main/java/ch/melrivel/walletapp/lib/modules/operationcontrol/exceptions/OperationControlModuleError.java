/*
 * Module error for operation control. The one-argument form uses the key as its message as well,
 * while the other form also keeps a cause.
 */
package ch.melrivel.walletapp.lib.modules.operationcontrol.exceptions;

import ch.melrivel.walletapp.lib.commons.errors.ModuleError;

public class OperationControlModuleError extends ModuleError {

    private static final long serialVersionUID = -2652642348096125198L;

    public OperationControlModuleError(String key) {
        super(key, key);
    }

    public OperationControlModuleError(final String key, final String message, final Throwable throwable) {
        super(key, message, throwable);
    }
}
