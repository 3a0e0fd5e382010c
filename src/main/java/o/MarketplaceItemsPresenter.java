/*
 * Presents marketplace marketing items on top of the shared MarketingItemsPresenter, supplying the
 * marketplace event key and source. attachVisibilityView, attachView and setLoading each read the
 * marketing enabled setting. When it is off, the visibility view is hidden, the item view shows
 * its disabled state, and loading changes are replaced by hiding and disabling. Binding also
 * subscribes to marketplace sync results. An item click wraps an open action and an empty-list
 * action as Runnables and hands both to the auth manager by reflection.
 */
package o;

import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import androidx.lifecycle.LifecycleOwner;

import ch.melrivel.payment.ui.activities.mobilemarketing.coupons.CouponsListItemViewHolder;
import ch.melrivel.walletapp.lib.modules.mobilemarketing.dto.MarketplaceItem;
import ch.melrivel.walletapp.lib.modules.mobilemarketing.dto.enums.MarketingItemSource;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class MarketplaceItemsPresenter extends MarketingItemsPresenter<MarketplaceItem> implements MarketplaceItemsContract.Presenter {
    @Inject
    public MarketplaceItemsPresenter(MarketingRepository marketingRepository, MarketingTracker marketingTracker, ResourceProvider resourceProvider, ErrorHandler errorHandler, AuthManager authManager, AppSettings appSettings, CouponNavigator couponNavigator, SchedulerProvider schedulerProvider) {
        super(marketingRepository, marketingTracker, resourceProvider, errorHandler, authManager, appSettings, schedulerProvider);
    }

    @Override
    public final boolean isWallet() {
        return false;
    }

    @Override
    public final EventKey<Result<List<MarketplaceItem>, Throwable>> itemsKey() {
        return EventKey.Marketplace.ITEMS;
    }

    @Override
    final MarketingItemSource source() {
        return MarketingItemSource.MARKETPLACE;
    }

    @Override
    public final void bind(LifecycleOwner lifecycleOwner) {
        super.bind(lifecycleOwner);
        // The subscription is tied to the lifecycle owner. Any result that is not Result.Success
        // empties the shown list without changing the loading state.
        eventBus().subscribe(EventKey.MarketplaceSync.RESULT, result -> {
            if (result instanceof Result.Success) {
                setLoading(false);
                return;
            }
            view.showItems(Collections.emptyList());
        }, lifecycleOwner);
    }

    @Override
    public final void attachVisibilityView(VisibilityContract.View visibilityView) {
        super.attachVisibilityView(visibilityView);
        // Hiding happens after the base class has attached the view. An unset preference uses the
        // entry's default value.
        if (!this.settings.preferences.getBoolean(ConfigEntry.Marketing.ENABLED.key, ((Boolean) ConfigEntry.Marketing.ENABLED.defaultValue).booleanValue())) {
            visibilityView.hide();
        }
    }

    @Override
    public final void attachView(MarketingItemsContract.View<MarketplaceItem> itemsView) {
        super.attachView(itemsView);
        if (!this.settings.preferences.getBoolean(ConfigEntry.Marketing.ENABLED.key, ((Boolean) ConfigEntry.Marketing.ENABLED.defaultValue).booleanValue())) {
            // The disabled state is applied after the base attach, so it is the last state the
            // view receives while being attached.
            itemsView.showDisabled();
        }
    }

    @Override
    public final void setLoading(boolean loading) {
        // With marketing disabled, every loading change, whether true or false, ends with the view
        // hidden and disabled instead of showing progress.
        if (this.settings.preferences.getBoolean(ConfigEntry.Marketing.ENABLED.key, ((Boolean) ConfigEntry.Marketing.ENABLED.defaultValue).booleanValue())) {
            super.setLoading(loading);
        } else {
            this.view.hide();
            this.view.showDisabled();
        }
    }

    @Override
    public final void onItemClicked(CouponsListItemViewHolder<MarketplaceItem> couponsListItemViewHolder) {
        try {
            // The item and the auth manager are captured in final locals so the lambdas can still
            // use them after this method returns.
            final MarketplaceItem marketplaceItem = couponsListItemViewHolder.item;
            final AuthManager authManager = this.authManager;
            Runnable openItem = () -> itemHandler.open(marketplaceItem);
            Runnable showEmpty = () -> view.showItems(Collections.emptyList());
            try {
                // The open action sits at index 0 and the empty-list action at index 1, matching
                // the order of the two Runnable parameters in the method lookup.
                Object[] args = new Object[2];
                args[1] = showEmpty;
                args[0] = openItem;
                char c = (char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 29060);
                long elapsedRealtime = SystemClock.elapsedRealtime();
                // The call goes to a class that is resolved at runtime.
                ((Class) RuntimeClasses.get(c,
                        (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 31,
                        2012 - (KeyEvent.getMaxKeyCode() >> 16)))
                        .getMethod("ICustomTabsCallback", Runnable.class, Runnable.class).invoke(authManager, args);
            } catch (Throwable e) {
                // The target's own exception is unwrapped from the reflective wrapper when
                // present, so callers see the real cause.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
