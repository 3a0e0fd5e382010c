/*
 * Declares a fragment-scoped dagger.android subcomponent for MarketingCouponDetailsFragment and
 * binds its builder as an AndroidInjector.Factory, so that details fragment can receive injected
 * fields while shown within the coupons activity.
 */
package ch.melrivel.payment.ui.activities.mobilemarketing.coupons;

import ch.melrivel.injection.annotation.scope.FragmentScoped;
import ch.melrivel.payment.ui.activities.mobilemarketing.details.MarketingCouponDetailsFragment;

import dagger.android.AndroidInjector;

public abstract class CouponsActivityContextProviderModule_ContributesMarketingCouponDetailsFragmentInjector {

    /**
     * Binds the builder under the generic factory type keyed by the fragment class.
     */
    abstract AndroidInjector.Factory<?> bindMarketingCouponDetailsFragment(MarketingCouponDetailsFragmentSubcomponent.Builder builder);

    @FragmentScoped
    public interface MarketingCouponDetailsFragmentSubcomponent extends AndroidInjector<MarketingCouponDetailsFragment> {

        interface Builder extends AndroidInjector.Factory<MarketingCouponDetailsFragment> {

        }
    }
}
