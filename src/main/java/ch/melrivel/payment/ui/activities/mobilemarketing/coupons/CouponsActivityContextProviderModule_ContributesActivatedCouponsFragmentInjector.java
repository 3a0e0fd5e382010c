/*
 * Declares a fragment-scoped dagger.android subcomponent for ActivatedCouponsFragment, with its
 * builder bound as an AndroidInjector.Factory so that fragment's fields can be injected within the
 * coupons activity.
 */
package ch.melrivel.payment.ui.activities.mobilemarketing.coupons;

import ch.melrivel.injection.annotation.scope.FragmentScoped;
import ch.melrivel.payment.ui.activities.mobilemarketing.coupons.fragments.ActivatedCouponsFragment;

import dagger.android.AndroidInjector;

public abstract class CouponsActivityContextProviderModule_ContributesActivatedCouponsFragmentInjector {

    /**
     * Maps the subcomponent builder to the untyped factory type that dagger.android looks up per
     * fragment class.
     */
    abstract AndroidInjector.Factory<?> bindActivatedCouponsFragment(ActivatedCouponsFragmentSubcomponent.Builder builder);

    @FragmentScoped
    public interface ActivatedCouponsFragmentSubcomponent extends AndroidInjector<ActivatedCouponsFragment> {

        interface Builder extends AndroidInjector.Factory<ActivatedCouponsFragment> {

        }
    }
}
