package ch.melrivel.payment.ui.activities.onboarding.newuser;

import ch.melrivel.injection.annotation.scope.FragmentScoped;
import ch.melrivel.payment.ui.activities.onboarding.fragments.ThirdPartyOffersFragment;

import o.FragmentInjector;

/**
 * Injector binding for ThirdPartyOffersFragment, in a FragmentScoped subcomponent.
 */
public abstract class OnboardingActivityContextProviderModule_ContributesThirdPartyOffersFragmentInjector {

  abstract FragmentInjector.Builder<?> bindFragmentInjectorFactory(
      Subcomponent.Builder builder);

  @FragmentScoped
  public interface Subcomponent extends FragmentInjector<ThirdPartyOffersFragment> {
    interface Builder extends FragmentInjector.Builder<ThirdPartyOffersFragment> {}
  }
}
