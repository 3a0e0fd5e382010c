/*
 * Binds a fragment-scoped AndroidInjector subcomponent builder for CouponsTabFragment, the
 * fragment that CouponsActivity.showTab places in its container, so it can be injected.
 */
package ch.melrivel.payment.ui.activities.mobilemarketing.coupons;

import ch.melrivel.injection.annotation.scope.FragmentScoped;
import ch.melrivel.payment.ui.activities.mobilemarketing.coupons.fragments.CouponsTabFragment;

import dagger.android.AndroidInjector;

public abstract class CouponsActivityContextProviderModule_ContributesCouponsTabFragmentInjector {

    /**
     * Exposes the builder as the factory dagger.android uses for this fragment class.
     */
    abstract AndroidInjector.Factory<?> bindCouponsTabFragment(CouponsTabFragmentSubcomponent.Builder builder);

    @FragmentScoped
    public interface CouponsTabFragmentSubcomponent extends AndroidInjector<CouponsTabFragment> {

        interface Builder extends AndroidInjector.Factory<CouponsTabFragment> {

        }
    }
}
