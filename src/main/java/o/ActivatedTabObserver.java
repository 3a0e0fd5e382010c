/*
 * Reloads the wallet presenter's marketing items whenever the observed coupons tab value becomes
 * ACTIVATED; WalletItemsPresenter registers one instance when it binds.
 */
package o;

import androidx.lifecycle.Observer;

import ch.melrivel.payment.ui.activities.mobilemarketing.coupons.fragments.CouponsTab;

public final class ActivatedTabObserver implements Observer {
    private WalletItemsPresenter presenter;

    @Override
    public final void onChanged(Object obj) {
        MarketingItemsPresenter marketingItemsPresenter = this.presenter;
        // Any other tab value is ignored, and the cast expects only CouponsTab values to be
        // posted.
        if (((CouponsTab) obj) == CouponsTab.ACTIVATED) {
            marketingItemsPresenter.reload();
        }
    }

    public ActivatedTabObserver(WalletItemsPresenter walletItemsPresenter) {
        this.presenter = walletItemsPresenter;
    }
}
