/*
 * Finds the go-to-third-party button in a fragment's view and stores it in the fragment's field,
 * then clears that field on unbind. A second unbind throws, because the target has already been
 * set to null.
 */
package ch.melrivel.payment.ui.activities.mobilemarketing.stampcards.fragments;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ch.melrivel.payment.R;

public class StampCardsAcceptThirdPartyFragment_ViewBinding implements Unbinder {
    private StampCardsAcceptThirdPartyFragment target;

    /**
     * Binding fails if the view has no goToThirdPartyButton or that view is not a Button.
     */
    public StampCardsAcceptThirdPartyFragment_ViewBinding(StampCardsAcceptThirdPartyFragment stampCardsAcceptThirdPartyFragment, View view) {
        this.target = stampCardsAcceptThirdPartyFragment;
        stampCardsAcceptThirdPartyFragment.goToThirdPartyButton = Utils.findRequiredViewAsType(view, R.id.goToThirdPartyButton, "field 'goToThirdPartyButton'", Button.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        StampCardsAcceptThirdPartyFragment stampCardsAcceptThirdPartyFragment = this.target;
        if (stampCardsAcceptThirdPartyFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        stampCardsAcceptThirdPartyFragment.goToThirdPartyButton = null;
    }
}
