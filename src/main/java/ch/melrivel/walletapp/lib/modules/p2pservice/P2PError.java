/*
 * Defines a P2P-module error type that adds no behaviour of its own and passes a key, a message
 * and an optional cause up to ModuleError.
 */
package ch.melrivel.walletapp.lib.modules.p2pservice;

import ch.melrivel.walletapp.lib.commons.errors.ModuleError;

public class P2PError extends ModuleError {

    private static final long serialVersionUID = -7942422775000268884L;

    public P2PError(String key, String message) {
        super(key, message);
    }

    public P2PError(String key, String message, Throwable cause) {
        super(key, message, cause);
    }
}
