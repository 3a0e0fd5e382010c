package ch.melrivel.payment.ui.activities.mobilemarketing.coupons;

import ch.melrivel.injection.annotation.scope.FragmentScoped;
import ch.melrivel.payment.ui.activities.mobilemarketing.coupons.fragments.AvailableCouponsFragment;

import o.onItemClicked;

/**
 * Binds the AvailableCouponsFragment subcomponent builder so that fragment can be injected within
 * the coupons activity.
 */
public abstract class CouponsActivityContextProviderModule_ContributesAvailableCouponsFragmentInjector {

    abstract onItemClicked.ICustomTabsCallback<?> bindAvailableCouponsFragment(AvailableCouponsFragmentSubcomponent.Builder builder);

    /**
     * Each AvailableCouponsFragment gets its own fragment-scoped subcomponent.
     */
    @FragmentScoped
    public interface AvailableCouponsFragmentSubcomponent extends onItemClicked<AvailableCouponsFragment> {

        interface Builder extends onItemClicked.ICustomTabsCallback<AvailableCouponsFragment> {

        }
    }
}
