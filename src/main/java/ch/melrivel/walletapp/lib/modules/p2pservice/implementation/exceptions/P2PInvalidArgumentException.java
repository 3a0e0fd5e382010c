/*
 * Converts an IllegalArgumentException into a P2P-module exception with a fixed invalid-argument
 * key, reusing the original message and keeping it as the cause.
 */
package ch.melrivel.walletapp.lib.modules.p2pservice.implementation.exceptions;

import ch.melrivel.walletapp.lib.modules.p2pservice.P2PModuleException;

public class P2PInvalidArgumentException extends P2PModuleException {

    private static final long serialVersionUID = -8728889439785854412L;

    public P2PInvalidArgumentException(IllegalArgumentException ex) {
        super("P2PModule.exception.invalidArgument", ex.getMessage(), ex);
    }
}
