package ch.melrivel.payment.ui.activities.mobilemarketing.coupons;

import ch.melrivel.injection.annotation.scope.FragmentScoped;
import ch.melrivel.payment.ui.activities.mobilemarketing.details.MarketingTipMelrivelDetailsFragment;

import dagger.android.AndroidInjector;

/**
 * Binds the MarketingTipMelrivelDetailsFragment subcomponent builder so that details fragment can be
 * injected within the coupons activity.
 */
public abstract class CouponsActivityContextProviderModule_ContributesMarketingTipMelrivelDetailsFragmentInjector {

    abstract AndroidInjector.Factory<?> bindMarketingTipMelrivelDetailsFragment(MarketingTipMelrivelDetailsFragmentSubcomponent.Builder builder);

    /**
     * Fragment-scoped, so each MarketingTipMelrivelDetailsFragment gets its own subcomponent.
     */
    @FragmentScoped
    public interface MarketingTipMelrivelDetailsFragmentSubcomponent extends AndroidInjector<MarketingTipMelrivelDetailsFragment> {

        interface Builder extends AndroidInjector.Factory<MarketingTipMelrivelDetailsFragment> {

        }
    }
}
