/*
 * Defines the P2P-module exception type, which passes a key, a message and a cause unchanged to
 * AbstractModuleException.
 */
package ch.melrivel.walletapp.lib.modules.p2pservice;

import ch.melrivel.walletapp.lib.commons.exceptions.AbstractModuleException;

public class P2PModuleException extends AbstractModuleException {

    private static final long serialVersionUID = -3127255168128579960L;

    public P2PModuleException(String key, String message, Throwable cause) {
        super(key, message, cause);
    }
}
