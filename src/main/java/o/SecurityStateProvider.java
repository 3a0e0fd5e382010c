package o;

import ch.melrivel.payment.business.securitylibrary.network.auth.XState;

/**
 * The security state the screen's security dialog handler picks its dialog by.
 */
public interface SecurityStateProvider {
    /** Whether the user's PIN is set, so it can be asked for. */
    boolean isPinAvailable();

    XState getState();

    /** Whether the lock asks for more than the PIN: the one-time PIN. */
    boolean isLockRequired();

    boolean isRegistered();
}
