/*
 * Connects TokenResendDialogFragment to Dagger Android. The Subcomponent's Builder becomes that
 * fragment's injector factory, and the Subcomponent fills fields such as dataValidation and
 * analyticsService.
 */
package ch.melrivel.payment.ui.activities.onboarding.newuser;

import ch.melrivel.injection.annotation.scope.FragmentScoped;
import ch.melrivel.payment.ui.activities.onboarding.fragments.TokenResendDialogFragment;

import dagger.android.AndroidInjector;

public abstract class OnboardingActivityContextProviderModule_ContributesTokenResendDialogFragmentInjector {

  abstract AndroidInjector.Factory<?> bindFragmentInjectorFactory(
      Subcomponent.Builder builder);

  @FragmentScoped
  public interface Subcomponent extends AndroidInjector<TokenResendDialogFragment> {
    interface Builder extends AndroidInjector.Factory<TokenResendDialogFragment> {}
  }
}
