/*
 * Click listener bound to one loyalty-card response: a click passes that response to the overview
 * fragment's presenter.
 */
package o;

import android.view.View;

import ch.melrivel.payment.ui.activities.loyaltycards.fragments.LoyaltyCardsOverviewFragment;
import ch.melrivel.scheme.sdk.model.MerchantLoyaltyResponse;

public final class LoyaltyCardsOverviewClickListener implements View.OnClickListener {
    private LoyaltyCardsOverviewFragment loyaltyCardsOverviewFragment;
    private MerchantLoyaltyResponse merchantLoyaltyResponse;

    /**
     * The response is fixed here, so each card view needs its own instance.
     */
    public LoyaltyCardsOverviewClickListener(LoyaltyCardsOverviewFragment loyaltyCardsOverviewFragment, MerchantLoyaltyResponse merchantLoyaltyResponse) {
        this.loyaltyCardsOverviewFragment = loyaltyCardsOverviewFragment;
        this.merchantLoyaltyResponse = merchantLoyaltyResponse;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The presenter field is read at click time, not at construction, so whichever presenter
        // the fragment holds then receives the call.
        this.loyaltyCardsOverviewFragment.presenter.onLoyaltyCardClicked(this.merchantLoyaltyResponse);
    }
}
