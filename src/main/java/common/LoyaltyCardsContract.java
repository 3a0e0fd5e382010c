package common;

import android.content.Intent;
import android.os.Bundle;

import ch.melrivel.payment.business.wallet.Loyalty;

/**
 * The loyalty-card screens (LoyaltyCardsActivity): the presenter decides which card screen is shown
 * and when the add button is.
 */
public interface LoyaltyCardsContract {

    interface View {
        void hideAddButton();

        void showAddButton();

        void observeBackStack();

        void showCardBarcode(Loyalty loyalty);

        void showAvailableCards();

        void showOverview();

        void showWalletDetail(Loyalty loyalty);

        void showActivateCard(Loyalty loyalty);

        void showCardDetail(Loyalty loyalty);

        boolean isOverviewShown();
    }

    interface Presenter {
        void attach(View view, Intent intent, Bundle savedInstanceState);

        void onAddClicked();

        void onBackStackChanged();
    }
}
