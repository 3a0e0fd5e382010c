package ch.melrivel.payment.ui.activities.onboarding.newuser;

import ch.melrivel.injection.annotation.scope.FragmentScoped;
import ch.melrivel.payment.ui.activities.identification.fragments.IdentificationBeneficialOwnersFragment;

import o.FragmentInjector;

/**
 * Injector binding for IdentificationBeneficialOwnersFragment, in a FragmentScoped subcomponent.
 */
public abstract class OnboardingActivityContextProviderModule_ContributesIdentificationBeneficialOwnersFragmentInjector {

  abstract FragmentInjector.Builder<?> bindFragmentInjectorFactory(
      Subcomponent.Builder builder);

  @FragmentScoped
  public interface Subcomponent
      extends FragmentInjector<IdentificationBeneficialOwnersFragment> {
    interface Builder
        extends FragmentInjector.Builder<IdentificationBeneficialOwnersFragment> {}
  }
}
