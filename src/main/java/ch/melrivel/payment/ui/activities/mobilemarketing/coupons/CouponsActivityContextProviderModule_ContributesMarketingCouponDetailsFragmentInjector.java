package ch.melrivel.payment.ui.activities.mobilemarketing.coupons;

import ch.melrivel.injection.annotation.scope.FragmentScoped;
import ch.melrivel.payment.ui.activities.mobilemarketing.details.MarketingCouponDetailsFragment;

import o.onItemClicked;

/**
 * Binds the MarketingCouponDetailsFragment subcomponent builder so that details fragment can be
 * injected within the coupons activity.
 */
public abstract class CouponsActivityContextProviderModule_ContributesMarketingCouponDetailsFragmentInjector {

    abstract onItemClicked.ICustomTabsCallback<?> bindMarketingCouponDetailsFragment(MarketingCouponDetailsFragmentSubcomponent.Builder builder);

    /**
     * Fragment-scoped, so each MarketingCouponDetailsFragment gets its own subcomponent.
     */
    @FragmentScoped
    public interface MarketingCouponDetailsFragmentSubcomponent extends onItemClicked<MarketingCouponDetailsFragment> {

        interface Builder extends onItemClicked.ICustomTabsCallback<MarketingCouponDetailsFragment> {

        }
    }
}
