package o;

import ch.melrivel.payment.business.wallet.Loyalty;
import ch.melrivel.scheme.sdk.model.LoyaltyProgramType;
import ch.melrivel.scheme.sdk.model.MerchantLoyaltyResponse;

import common.TrackedScreen;
import common.WalletContract;

/**
 * The loyalty cards overview: one presenter loads the user's cards and is the list's data source.
 */
public interface LoyaltyOverviewContract {

    interface OverviewView extends WalletContract.WalletView, TrackedScreen {
        void onLoyaltyCardSelected(Loyalty loyaltyCard, LoyaltyProgramType loyaltyProgramType);
    }

    interface OverviewPresenter extends BasePresenters.Presenter, WalletContract.DataSource<MerchantLoyaltyResponse> {
        void loadCards();

        /** A card of the list was tapped; the presenter has the view open it. */
        void onLoyaltyCardClicked(MerchantLoyaltyResponse loyalty);
    }
}
