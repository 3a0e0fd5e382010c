package ch.melrivel.payment.ui.activities.onboarding.newuser;

import ch.melrivel.injection.annotation.scope.FragmentScoped;
import ch.melrivel.payment.ui.activities.onboarding.fragments.TokenDialogFragment;

import o.FragmentInjector;

/**
 * Injector binding for TokenDialogFragment, in a FragmentScoped subcomponent.
 */
public abstract class OnboardingActivityContextProviderModule_ContributesTokenDialogFragmentInjector {

  abstract FragmentInjector.Builder<?> bindFragmentInjectorFactory(
      Subcomponent.Builder builder);

  @FragmentScoped
  public interface Subcomponent extends FragmentInjector<TokenDialogFragment> {
    interface Builder extends FragmentInjector.Builder<TokenDialogFragment> {}
  }
}
