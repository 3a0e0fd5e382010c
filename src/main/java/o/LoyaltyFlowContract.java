package o;

import android.content.Intent;
import android.os.Bundle;

import ch.melrivel.payment.business.wallet.Loyalty;
import ch.melrivel.scheme.sdk.model.LoyaltyProgramType;

import common.LoyaltyCardsContract;

/**
 * The loyalty-card screens' contract under the names its presenter (o.LoyaltyFlowController) calls.
 * The view and presenter are LoyaltyCardsContract's: LoyaltyCardsContract.View implements
 * onMessageChannelReady, and this presenter type is a LoyaltyCardsContract.Presenter and the
 * loyalty coordinator (Router.Coordinator), so LoyaltyCardsActivity, its fragments and the presenter
 * meet through either set of names.
 */
public interface LoyaltyFlowContract {

    /** The presenter: LoyaltyCardsContract.Presenter. */
    interface onNavigationEvent extends LoyaltyCardsContract.Presenter, Router.Coordinator {
        /** An available program was picked (a MerchantLoyaltyResponse). */
        void onNavigationEvent(Object data);

        /** attach */
        void onNavigationEvent(onMessageChannelReady view, Intent intent, Bundle savedInstanceState);

        /** onAddClicked */
        void extraCallbackWithResult();

        /** onBackStackChanged */
        void onMessageChannelReady();

        /** openLoyaltyCard */
        void extraCallbackWithResult(Loyalty loyalty, LoyaltyProgramType loyaltyProgramType);

        /** onActivateClicked */
        void extraCallbackWithResult(Loyalty loyalty);

        @Override
        default void attach(final LoyaltyCardsContract.View view, final Intent intent, final Bundle savedInstanceState) {
            onNavigationEvent(view, intent, savedInstanceState);
        }

        @Override
        default void onAddClicked() {
            extraCallbackWithResult();
        }

        @Override
        default void onBackStackChanged() {
            onMessageChannelReady();
        }

        @Override
        default void onActivateClicked(final Loyalty loyalty) {
            extraCallbackWithResult(loyalty);
        }

        @Override
        default void openLoyaltyCard(final Loyalty loyaltyCard, final LoyaltyProgramType loyaltyProgramType) {
            extraCallbackWithResult(loyaltyCard, loyaltyProgramType);
        }
    }

    /** The view: LoyaltyCardsContract.View. */
    interface onMessageChannelReady {
        /** observeBackStack */
        void ICustomTabsCallback();

        /** showAvailableCards */
        void extraCallback();

        /** showOverview */
        void ICustomTabsCallback$Default();

        /** isOverviewShown */
        boolean onNavigationEvent();

        /** showAddButton */
        void extraCallbackWithResult();

        /** hideAddButton */
        void onMessageChannelReady();

        /** showActivateCard */
        void ICustomTabsCallback(Loyalty loyalty);

        /** showCardDetail */
        void onMessageChannelReady(Loyalty loyalty);

        /** showCardBarcode */
        void onNavigationEvent(Loyalty loyalty);

        /** showWalletDetail */
        void extraCallbackWithResult(Loyalty loyalty);
    }
}
