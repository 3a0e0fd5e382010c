/*
 * Maps ThirdPartyOffersFragment to an injector factory. The Builder bound by
 * bindFragmentInjectorFactory creates the @FragmentScoped Subcomponent that injects the fragment's
 * members.
 */
package ch.melrivel.payment.ui.activities.onboarding.newuser;

import ch.melrivel.injection.annotation.scope.FragmentScoped;
import ch.melrivel.payment.ui.activities.onboarding.fragments.ThirdPartyOffersFragment;

import dagger.android.AndroidInjector;

public abstract class OnboardingActivityContextProviderModule_ContributesThirdPartyOffersFragmentInjector {

  abstract AndroidInjector.Factory<?> bindFragmentInjectorFactory(
      Subcomponent.Builder builder);

  @FragmentScoped
  public interface Subcomponent extends AndroidInjector<ThirdPartyOffersFragment> {
    interface Builder extends AndroidInjector.Factory<ThirdPartyOffersFragment> {}
  }
}
