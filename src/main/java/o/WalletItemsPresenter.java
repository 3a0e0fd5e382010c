/*
 * Presents wallet marketing items on top of the shared MarketingItemsPresenter, supplying the
 * wallet event key and source. When bound, it also observes the coupons tab key through
 * ActivatedTabObserver, so choosing the ACTIVATED tab reloads the list. Availability follows the
 * marketing enabled setting.
 */
package o;

import androidx.lifecycle.LifecycleOwner;

import ch.melrivel.walletapp.lib.modules.mobilemarketing.dto.WalletItem;
import ch.melrivel.walletapp.lib.modules.mobilemarketing.dto.enums.MarketingItemSource;

import java.util.List;

import javax.inject.Inject;

public class WalletItemsPresenter extends MarketingItemsPresenter<WalletItem> implements WalletItemsContract.Presenter {
    @Inject
    public WalletItemsPresenter(MarketingRepository marketingRepository, MarketingTracker marketingTracker, ResourceProvider resourceProvider, ErrorHandler errorHandler, AuthManager authManager, AppSettings appSettings, CouponNavigator couponNavigator, SchedulerProvider schedulerProvider) {
        super(marketingRepository, marketingTracker, resourceProvider, errorHandler, authManager, appSettings, schedulerProvider);
    }

    @Override
    public final boolean isWallet() {
        return true;
    }

    @Override
    public final EventKey<Result<List<WalletItem>, Throwable>> itemsKey() {
        return EventKey.Wallet.ITEMS;
    }

    @Override
    final MarketingItemSource source() {
        return MarketingItemSource.WALLET;
    }

    @Override
    public final void bind(LifecycleOwner lifecycleOwner) {
        super.bind(lifecycleOwner);
        // The observer holds this presenter and calls reload on it; observation is scoped to the
        // given lifecycle owner.
        eventBus().observe(EventKey.Coupons.TAB, new ActivatedTabObserver(this), lifecycleOwner, true);
    }

    @Override
    final void updateAvailability() {
        // The setting is read on every call and falls back to the entry's default when unset, so a
        // changed preference takes effect the next time availability is updated.
        if (this.settings.preferences.getBoolean(ConfigEntry.Marketing.ENABLED.key, ((Boolean) ConfigEntry.Marketing.ENABLED.defaultValue).booleanValue())) {
            this.view.showEnabled();
        } else {
            this.view.showDisabled();
        }
    }
}
