package ch.melrivel.payment.ui.activities.onboarding.newuser;

import ch.melrivel.injection.annotation.scope.FragmentScoped;
import ch.melrivel.payment.ui.activities.onboarding.fragments.TokenResendDialogFragment;

import o.FragmentInjector;

/**
 * Injector binding for TokenResendDialogFragment, which supplies its dataValidation and
 * analyticsService.
 */
public abstract class OnboardingActivityContextProviderModule_ContributesTokenResendDialogFragmentInjector {

  abstract FragmentInjector.Builder<?> bindFragmentInjectorFactory(
      Subcomponent.Builder builder);

  @FragmentScoped
  public interface Subcomponent extends FragmentInjector<TokenResendDialogFragment> {
    interface Builder extends FragmentInjector.Builder<TokenResendDialogFragment> {}
  }
}
