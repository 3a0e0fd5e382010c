/*
 * Abstract base for operation processing exceptions, passing key and message straight to the
 * module exception base.
 */
package ch.melrivel.walletapp.lib.modules.operationcontrol.exceptions;

import ch.melrivel.walletapp.lib.commons.exceptions.AbstractModuleException;

public abstract class OperationProcessorException extends AbstractModuleException {

    public OperationProcessorException(String key, String message) {
        super(key, message);
    }

}
