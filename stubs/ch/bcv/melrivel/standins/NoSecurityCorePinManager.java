package ch.bcv.melrivel.standins;

import common.PinEntryContract;

import o.AppLog;

/**
 * Stand-in for the security library's PIN manager, which checks a PIN with the security core (not
 * in the tree; the dialogs reach it only through the hidden lookup common.ClassResolver): a PIN
 * handed to it is never accepted, and it tells nobody, as no security dialog handler is in the
 * build to hear the outcome.
 */
public final class NoSecurityCorePinManager implements PinEntryContract.PinManager {
    @Override
    public void checkPin(String pin, boolean secondaryAuthenticator) {
        AppLog.warn("Security", "PIN not checked: the security core is not in the tree");
    }

    @Override
    public void extraCallbackWithResult(String newPin) {
        AppLog.warn("Security", "New PIN not set: the security core is not in the tree");
    }

    @Override
    public void forgotPin() {
        AppLog.warn("Security", "PIN reset not started: the security core is not in the tree");
    }
}
