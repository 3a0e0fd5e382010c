/*
 * Declares the injector subcomponent for ThirdPartyOffersFragment at child-fragment scope. The
 * abstract bind method exposes its Builder as the AndroidInjector.Factory that creates injectors
 * for that fragment.
 */
package ch.melrivel.payment.ui.activities.home;

import ch.melrivel.injection.annotation.scope.ChildFragmentScoped;
import ch.melrivel.payment.ui.activities.onboarding.fragments.ThirdPartyOffersFragment;

import dagger.android.AndroidInjector;

public abstract class HomeFragmentContextProviderModule_ContributesThirdPartyOffersFragmentInjector {
    abstract AndroidInjector.Factory<?> bind(ThirdPartyOffersFragmentSubcomponent.Builder builder);

    @ChildFragmentScoped
    public interface ThirdPartyOffersFragmentSubcomponent extends AndroidInjector<ThirdPartyOffersFragment> {
        interface Builder extends AndroidInjector.Factory<ThirdPartyOffersFragment> {}
    }
}
