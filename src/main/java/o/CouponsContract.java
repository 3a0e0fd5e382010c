/*
 * Declares the presenter and view pair for the coupons screen. The presenter is attached to a view
 * with the launching Intent and saved Bundle, then started and stopped, and drives the view
 * through loading, tab selection, showing a single item and closing.
 */
package o;

import android.content.Intent;
import android.os.Bundle;

import ch.melrivel.payment.ui.activities.mobilemarketing.MarketingItemAndMessageWrapper;
import ch.melrivel.payment.ui.activities.mobilemarketing.coupons.fragments.CouponsTab;
import ch.melrivel.walletapp.lib.modules.mobilemarketing.dto.MarketingItem;

public interface CouponsContract {

    public interface Presenter extends BasePresenter<MarketingItem> {
        void start();

        void stop();

        void attach(View view, Intent intent, Bundle bundle);
    }

    public interface View {
        void showLoading();

        void hideLoading();

        void selectTab(CouponsTab couponsTab);

        void close();

        void showItem(MarketingItemAndMessageWrapper marketingItemAndMessageWrapper);
    }
}
