package o;

import ch.melrivel.payment.ui.activities.mobilemarketing.MarketingItemAndMessageWrapper;
import ch.melrivel.payment.ui.activities.mobilemarketing.coupons.fragments.CouponsTab;

/**
 * The coupons screen that o.MarketingItemHandler talks to until a screen is attached: every call is
 * ignored.
 */
public final class EmptyMarketingView implements MarketingContract.View {
    @Override
    public void initialize() {
    }

    @Override
    public void selectTab(CouponsTab tab) {
    }

    @Override
    public void openMessage(MarketingItemAndMessageWrapper<?, ?> message) {
    }

    @Override
    public void showPrimaryAction() {
    }

    @Override
    public void showSecondaryAction() {
    }
}
