/*
 * Base exception of the code resolver module, carrying an error key and message. The cause is
 * optional and is forwarded to AbstractModuleException.
 */
package ch.melrivel.walletapp.lib.modules.coderesolver;

import ch.melrivel.walletapp.lib.commons.exceptions.AbstractModuleException;

public class CodeResolverModuleException extends AbstractModuleException {

    private static final long serialVersionUID = -5111802254768633424L;

    public CodeResolverModuleException(String errorKey, String errorMessage) {
        super(errorKey, errorMessage);
    }
    
    public CodeResolverModuleException(String errorKey, String errorMessage, Throwable ex) {
        super(errorKey, errorMessage, ex);
    }
}
