package ch.melrivel.payment.ui.activities.onboarding.newuser;

import ch.melrivel.injection.annotation.scope.FragmentScoped;
import ch.melrivel.payment.ui.activities.identification.fragments.IdentificationAddressFragment;

import o.FragmentInjector;

/**
 * Injector binding for IdentificationAddressFragment, in a FragmentScoped subcomponent.
 */
public abstract class OnboardingActivityContextProviderModule_ContributesIdentificationAddressFragmentInjector {

  abstract FragmentInjector.Builder<?> bindFragmentInjectorFactory(
      Subcomponent.Builder builder);

  @FragmentScoped
  public interface Subcomponent
      extends FragmentInjector<IdentificationAddressFragment> {
    interface Builder extends FragmentInjector.Builder<IdentificationAddressFragment> {}
  }
}
