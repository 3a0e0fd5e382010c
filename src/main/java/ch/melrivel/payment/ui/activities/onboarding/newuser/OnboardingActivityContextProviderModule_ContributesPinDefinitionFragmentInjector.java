/*
 * Binds the Builder of a @FragmentScoped Subcomponent as the AndroidInjector.Factory for
 * PinDefinitionFragment, so that Dagger Android can inject that fragment.
 */
package ch.melrivel.payment.ui.activities.onboarding.newuser;

import ch.melrivel.injection.annotation.scope.FragmentScoped;
import ch.melrivel.payment.ui.activities.onboarding.fragments.PinDefinitionFragment;

import dagger.android.AndroidInjector;

public abstract class OnboardingActivityContextProviderModule_ContributesPinDefinitionFragmentInjector {

  abstract AndroidInjector.Factory<?> bindFragmentInjectorFactory(
      Subcomponent.Builder builder);

  @FragmentScoped
  public interface Subcomponent extends AndroidInjector<PinDefinitionFragment> {
    interface Builder extends AndroidInjector.Factory<PinDefinitionFragment> {}
  }
}
