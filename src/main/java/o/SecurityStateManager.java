/*
 * Declares the contract for keeping an XState together with lock and block flags and a LockReason:
 * saving, reading, updating and clearing the state, locking with a reason, and resetting
 * everything. Only the signatures are given here.
 */
package o;

import ch.melrivel.payment.business.securitylibrary.network.auth.XState;
import ch.melrivel.payment.business.securitylibrary.network.auth.enums.LockReason;

public interface SecurityStateManager {
    void saveState(XState xState);

    boolean hasState();

    boolean hasLockReason();

    void clearState();

    void updateState(XState xState);

    void setLocked(boolean locked);

    boolean isLocked();

    LockReason getLockReason();

    void setLockReason(LockReason lockReason);

    XState getState();

    void setState(XState xState);

    void lock(XState xState, LockReason lockReason);

    void setBlocked(boolean blocked);

    boolean isBlocked();

    boolean isStateValid();

    void clearLockReason();

    boolean isInitialized();

    void reset();
}
