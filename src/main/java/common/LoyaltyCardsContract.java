package common;

import android.content.Intent;
import android.os.Bundle;

import ch.melrivel.payment.business.wallet.Loyalty;

import o.LoyaltyFlowContract;

/**
 * The loyalty-card screens (LoyaltyCardsActivity): the presenter decides which card screen is shown
 * and when the add button is. The presenter (o.LoyaltyFlowController) calls the view under the names of
 * o.LoyaltyFlowContract.onMessageChannelReady.
 */
public interface LoyaltyCardsContract {

    interface View extends LoyaltyFlowContract.onMessageChannelReady {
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

        @Override
        default void ICustomTabsCallback() { observeBackStack(); }

        @Override
        default void extraCallback() { showAvailableCards(); }

        @Override
        default void ICustomTabsCallback$Default() { showOverview(); }

        @Override
        default boolean onNavigationEvent() { return isOverviewShown(); }

        @Override
        default void extraCallbackWithResult() { showAddButton(); }

        @Override
        default void onMessageChannelReady() { hideAddButton(); }

        @Override
        default void ICustomTabsCallback(final Loyalty loyalty) { showActivateCard(loyalty); }

        @Override
        default void onMessageChannelReady(final Loyalty loyalty) { showCardDetail(loyalty); }

        @Override
        default void onNavigationEvent(final Loyalty loyalty) { showCardBarcode(loyalty); }

        @Override
        default void extraCallbackWithResult(final Loyalty loyalty) { showWalletDetail(loyalty); }
    }

    interface Presenter {
        void attach(View view, Intent intent, Bundle savedInstanceState);

        void onAddClicked();

        void onBackStackChanged();

        /** The presented program is to be added: its card is activated. */
        void onActivateClicked(Loyalty loyalty);
    }
}
