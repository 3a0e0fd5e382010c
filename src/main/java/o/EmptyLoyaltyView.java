/*
 * Null-object view: each callback, with or without a loyalty, does nothing, so the presenter may
 * call it before an activity attaches.
 */
package o;

import ch.melrivel.payment.business.wallet.Loyalty;

/**
 * The loyalty presenter's view until the activity attaches: shows nothing, no overview.
 */
public final class EmptyLoyaltyView implements LoyaltyFlowContract.onMessageChannelReady {
    @Override
    public void ICustomTabsCallback() { }

    @Override
    public void extraCallback() { }

    @Override
    public void ICustomTabsCallback$Default() { }

    /**
     * The one callback with a result answers false, so a caller branching on it takes the negative
     * path.
     */
    @Override
    public boolean onNavigationEvent() {
        return false;
    }

    @Override
    public void extraCallbackWithResult() { }

    @Override
    public void onMessageChannelReady() { }

    @Override
    public void ICustomTabsCallback(final Loyalty loyalty) { }

    @Override
    public void onMessageChannelReady(final Loyalty loyalty) { }

    @Override
    public void onNavigationEvent(final Loyalty loyalty) { }

    @Override
    public void extraCallbackWithResult(final Loyalty loyalty) { }
}
