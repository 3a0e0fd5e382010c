/*
 * Forwards the start and finish callbacks of a timed event to the presenter of the given fragment,
 * reading its public presenter field on each call, and ignores cancellation.
 */
package ch.melrivel.payment.ui.activities.loyaltycards;

import o.TimedEventListener;

public final class ActivateEventListener implements TimedEventListener {

    private LoyaltyCardActivateFragment fragment;

    public ActivateEventListener(LoyaltyCardActivateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onEventStarted() {
        fragment.presenter.handleEventStarted();
    }

    @Override
    public final void onEventFinished() {
        fragment.presenter.handleEventFinished();
    }

    @Override
    public final void onEventCancelled() {}
}
