/*
 * Wraps an IllegalArgumentException as a code resolver exception under the fixed key
 * CodeResolverModule.exception.invalidArgument. It reuses that exception's message and keeps it as
 * the cause.
 */
package ch.melrivel.walletapp.lib.modules.coderesolver.implementation.exceptions;

import ch.melrivel.walletapp.lib.modules.coderesolver.CodeResolverModuleException;

public class CodeResolverModuleInvalidArgumentException extends CodeResolverModuleException {

    private static final long serialVersionUID = 2444056572157534797L;

    public CodeResolverModuleInvalidArgumentException(IllegalArgumentException ex) {

        super("CodeResolverModule.exception.invalidArgument", ex.getMessage(), ex);
    }

}
