package o;

import ch.melrivel.payment.business.securitylibrary.network.auth.XState;
import ch.melrivel.payment.business.securitylibrary.network.auth.enums.LockReason;

/**
 * The application's lock state (LockStateManager): the current XState and lock reason, the
 * persisted history of states and the locked and blocked flags.
 */
public interface PipHintTrackerKt {
    boolean onTransact();

    void setDefaultImpl();

    boolean onNavigationEvent();

    boolean extraCallback();

    boolean ICustomTabsCallback$Default();

    LockReason extraCallbackWithResult();

    void extraCallbackWithResult(LockReason lockReason);

    XState onMessageChannelReady();

    void onMessageChannelReady(XState xState);

    void onRelationshipValidationResult();

    void onNavigationEvent(boolean z);

    void extraCallback(XState xState);

    void ICustomTabsCallback(XState xState);

    void onMessageChannelReady(XState xState, LockReason lockReason);

    void asBinder();

    boolean ICustomTabsCallback$Stub();

    void extraCallback(boolean z);

    boolean onPostMessage();
}
