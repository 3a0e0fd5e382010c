/*
 * Declares the @FragmentScoped Subcomponent for TokenDialogFragment and binds its Builder as the
 * AndroidInjector.Factory used when that fragment is injected.
 */
package ch.melrivel.payment.ui.activities.onboarding.newuser;

import ch.melrivel.injection.annotation.scope.FragmentScoped;
import ch.melrivel.payment.ui.activities.onboarding.fragments.TokenDialogFragment;

import dagger.android.AndroidInjector;

public abstract class OnboardingActivityContextProviderModule_ContributesTokenDialogFragmentInjector {

  abstract AndroidInjector.Factory<?> bindFragmentInjectorFactory(
      Subcomponent.Builder builder);

  @FragmentScoped
  public interface Subcomponent extends AndroidInjector<TokenDialogFragment> {
    interface Builder extends AndroidInjector.Factory<TokenDialogFragment> {}
  }
}
