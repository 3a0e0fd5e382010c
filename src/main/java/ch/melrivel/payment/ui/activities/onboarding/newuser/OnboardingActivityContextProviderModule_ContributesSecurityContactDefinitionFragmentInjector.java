package ch.melrivel.payment.ui.activities.onboarding.newuser;

import ch.melrivel.injection.annotation.scope.FragmentScoped;
import ch.melrivel.payment.ui.activities.onboarding.fragments.SecurityContactDefinitionFragment;

import o.FragmentInjector;

/**
 * Injector binding for SecurityContactDefinitionFragment, in a FragmentScoped subcomponent.
 */
public abstract class OnboardingActivityContextProviderModule_ContributesSecurityContactDefinitionFragmentInjector {

  abstract FragmentInjector.Builder<?> bindFragmentInjectorFactory(
      Subcomponent.Builder builder);

  @FragmentScoped
  public interface Subcomponent
      extends FragmentInjector<SecurityContactDefinitionFragment> {
    interface Builder
        extends FragmentInjector.Builder<SecurityContactDefinitionFragment> {}
  }
}
