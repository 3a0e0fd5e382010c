/*
 * Presenter and view contracts for a merchant loyalty screen. The presenter gets its view through
 * onAttach and exposes onRefresh, and the view receives merchant responses through onMerchants.
 */
package o;

import ch.melrivel.scheme.sdk.model.MerchantLoyaltyResponse;

import java.util.List;

public interface LoyaltyCallbacks {

    public interface Listener extends BaseContract.Presenter {
        void onRefresh();

        void onAttach(ExtendedListener extendedListener);
    }

    public interface ExtendedListener extends BaseContract.View, BaseContract.ProgressView, ContentView {
        void onMerchants(List<MerchantLoyaltyResponse> list);
    }
}
