package o;

import ch.melrivel.payment.business.securitylibrary.network.auth.XState;

/**
 * The lock state as the push handler reads and changes it: the lock state manager's members
 * (PipHintTrackerKt) under the names that handler calls.
 */
public interface TokenStateStore extends PipHintTrackerKt {
    // A state other than OK or PIN_INCORRECT is a lock state.
    default boolean hasLockState() {
        return extraCallback();
    }

    default XState currentState() {
        return onMessageChannelReady();
    }

    // Sets the state, clears the lock reason (a tamper lock keeps it) and notifies the state's
    // observers.
    default void updateState(XState xState) {
        ICustomTabsCallback(xState);
    }

    // The PIN-entry flag that startPinEntry raises.
    default boolean isPinEntryPending() {
        return ICustomTabsCallback$Stub();
    }

    // Locks the app with the PIN-entry flag raised, so the PIN has to be entered again.
    default void startPinEntry() {
        asBinder();
    }
}
