/*
 * Click listener that records a turnOn action through the fragment's analytics service and then
 * calls turnOn on its coordinator presenter; because tracking comes first, the action is recorded
 * even if turnOn throws.
 */
package o;

import android.view.View;

import ch.melrivel.payment.ui.activities.mobilemarketing.stampcards.fragments.StampCardsAcceptThirdPartyFragment;

public final class StampCardsTurnOnListener implements View.OnClickListener {
    private StampCardsAcceptThirdPartyFragment fragment;

    @Override 
    public final void onClick(View view) {
        StampCardsAcceptThirdPartyFragment stampCardsAcceptThirdPartyFragment = this.fragment;
        stampCardsAcceptThirdPartyFragment.analyticsService.trackAction("turnOn", stampCardsAcceptThirdPartyFragment);
        stampCardsAcceptThirdPartyFragment.coordinatorPresenter.turnOn();
    }

    public StampCardsTurnOnListener(StampCardsAcceptThirdPartyFragment stampCardsAcceptThirdPartyFragment) {
        this.fragment = stampCardsAcceptThirdPartyFragment;
    }
}
