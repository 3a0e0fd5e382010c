/*
 * Code resolver error that passes its code and message unchanged to ModuleError.
 */
package ch.melrivel.walletapp.lib.modules.coderesolver;

import ch.melrivel.walletapp.lib.commons.errors.ModuleError;

public class CodeResolverError extends ModuleError {

    public CodeResolverError(String errorCode, String errorMessage) {
        super(errorCode, errorMessage);
    }
}
