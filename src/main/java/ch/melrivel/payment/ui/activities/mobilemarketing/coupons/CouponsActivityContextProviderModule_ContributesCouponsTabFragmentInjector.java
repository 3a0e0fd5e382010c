package ch.melrivel.payment.ui.activities.mobilemarketing.coupons;

import ch.melrivel.injection.annotation.scope.FragmentScoped;
import ch.melrivel.payment.ui.activities.mobilemarketing.coupons.fragments.CouponsTabFragment;

import o.onItemClicked;

/**
 * Binds the CouponsTabFragment subcomponent builder so the tab fragments created by showTab can be
 * injected.
 */
public abstract class CouponsActivityContextProviderModule_ContributesCouponsTabFragmentInjector {

    abstract onItemClicked.ICustomTabsCallback<?> bindCouponsTabFragment(CouponsTabFragmentSubcomponent.Builder builder);

    /**
     * Fragment-scoped, so each CouponsTabFragment gets its own subcomponent.
     */
    @FragmentScoped
    public interface CouponsTabFragmentSubcomponent extends onItemClicked<CouponsTabFragment> {

        interface Builder extends onItemClicked.ICustomTabsCallback<CouponsTabFragment> {

        }
    }
}
