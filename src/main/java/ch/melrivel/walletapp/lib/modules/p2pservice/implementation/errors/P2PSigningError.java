/*
 * Defines a P2P error with a fixed signing-error key and message, keeping whatever failure
 * occurred during signing as its cause.
 */
package ch.melrivel.walletapp.lib.modules.p2pservice.implementation.errors;

import ch.melrivel.walletapp.lib.modules.p2pservice.P2PError;

public class P2PSigningError extends P2PError {

    private static final long serialVersionUID = 3168783882993985875L;

    public P2PSigningError(Throwable cause) {
        super("P2PModule.error.signingError", "The p2p action could not be signed.", cause);
    }
}
