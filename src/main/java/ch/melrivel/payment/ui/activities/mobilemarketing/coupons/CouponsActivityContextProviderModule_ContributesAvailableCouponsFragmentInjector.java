/*
 * Declares a fragment-scoped dagger.android subcomponent for AvailableCouponsFragment and binds
 * its builder as an AndroidInjector.Factory, letting that fragment be injected inside the coupons
 * activity.
 */
package ch.melrivel.payment.ui.activities.mobilemarketing.coupons;

import ch.melrivel.injection.annotation.scope.FragmentScoped;
import ch.melrivel.payment.ui.activities.mobilemarketing.coupons.fragments.AvailableCouponsFragment;

import dagger.android.AndroidInjector;

public abstract class CouponsActivityContextProviderModule_ContributesAvailableCouponsFragmentInjector {

    /**
     * The builder parameter is exposed as a wildcard factory so it can be found by the fragment's
     * class.
     */
    abstract AndroidInjector.Factory<?> bindAvailableCouponsFragment(AvailableCouponsFragmentSubcomponent.Builder builder);

    @FragmentScoped
    public interface AvailableCouponsFragmentSubcomponent extends AndroidInjector<AvailableCouponsFragment> {

        interface Builder extends AndroidInjector.Factory<AvailableCouponsFragment> {

        }
    }
}
