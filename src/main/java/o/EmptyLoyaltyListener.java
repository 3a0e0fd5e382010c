/*
 * Implements LoyaltyContract.View with every callback ignored, so calls on it change nothing and
 * its getters return only null for the tracking path and false for isActive.
 */
package o;

import ch.melrivel.scheme.sdk.model.MerchantLoyaltyResponse;

import java.util.List;

public final class EmptyLoyaltyListener extends BaseScreen implements LoyaltyContract.View {
    @Override
    public final String getTrackingPath() {
        return null;
    }

    @Override
    public final void setLoading(boolean z) {
    }

    @Override
    public final void onViewStarted() {
    }

    @Override
    public final void onViewStopped() {
    }

    @Override
    public final void showLoyaltyPrograms(List<MerchantLoyaltyResponse> list) {
    }

    @Override
    public final void showMessage(String str) {
    }

    @Override
    public final boolean isActive() {
        return false;
    }
}
