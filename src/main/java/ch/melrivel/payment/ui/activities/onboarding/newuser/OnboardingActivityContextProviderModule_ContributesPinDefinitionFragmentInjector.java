package ch.melrivel.payment.ui.activities.onboarding.newuser;

import ch.melrivel.injection.annotation.scope.FragmentScoped;
import ch.melrivel.payment.ui.activities.onboarding.fragments.PinDefinitionFragment;

import o.FragmentInjector;

/**
 * Injector binding for PinDefinitionFragment, in a FragmentScoped subcomponent.
 */
public abstract class OnboardingActivityContextProviderModule_ContributesPinDefinitionFragmentInjector {

  abstract FragmentInjector.Builder<?> bindFragmentInjectorFactory(
      Subcomponent.Builder builder);

  @FragmentScoped
  public interface Subcomponent extends FragmentInjector<PinDefinitionFragment> {
    interface Builder extends FragmentInjector.Builder<PinDefinitionFragment> {}
  }
}
