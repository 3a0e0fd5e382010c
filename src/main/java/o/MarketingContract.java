package o;

import android.content.Intent;
import android.os.Bundle;

import ch.melrivel.payment.ui.activities.mobilemarketing.MarketingItemAndMessageWrapper;
import ch.melrivel.payment.ui.activities.mobilemarketing.coupons.fragments.CouponsTab;

/**
 * The coupons screen and its presenter (o.MarketingItemHandler): an item picked opens its message;
 * the primary and secondary actions; the tab the screen opens on.
 */
public interface MarketingContract {
    interface Presenter {
        void onMarketingItemClicked(Object item);

        void requestPrimaryAction();

        void requestSecondaryAction();

        void attachView(View view, Intent intent, Bundle savedState);
    }

    interface View {
        void initialize();

        void selectTab(CouponsTab tab);

        void openMessage(MarketingItemAndMessageWrapper<?, ?> message);

        void showPrimaryAction();

        void showSecondaryAction();
    }
}
