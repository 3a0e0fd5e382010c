/*
 * Defines a P2P error with a fixed key and message for a money order whose recipient is unknown,
 * built without a cause.
 */
package ch.melrivel.walletapp.lib.modules.p2pservice.implementation.errors;

import ch.melrivel.walletapp.lib.modules.p2pservice.P2PError;

public class P2PUnknownUserError extends P2PError {

    private static final long serialVersionUID = -3283733573152900127L;

    public P2PUnknownUserError() {
        super("P2PModule.error.unknownUser", "The user to whom the send money order should have been sent to is unknown.");
    }
}
