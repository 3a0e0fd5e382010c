package o;

import androidx.lifecycle.LifecycleOwner;

import ch.melrivel.scheme.sdk.model.MerchantLoyaltyResponse;

import java.util.List;

/**
 * The list of merchant loyalty programs the user can still register for.
 */
public interface AvailableLoyaltyCardsContract {

    /** The screen is also the owner the presenter loads with. */
    interface AvailableView extends LifecycleOwner {
        boolean isTrackable();

        String getScreenPath();

        void showRefreshing(boolean isRefreshing);

        void showAvailableCards(List<MerchantLoyaltyResponse> loyaltyResponseList);
    }

    interface AvailablePresenter extends BasePresenters.Presenter {
        void attachView(AvailableView view);

        /** Loads the programs again (pull to refresh). */
        void refresh();
    }
}
