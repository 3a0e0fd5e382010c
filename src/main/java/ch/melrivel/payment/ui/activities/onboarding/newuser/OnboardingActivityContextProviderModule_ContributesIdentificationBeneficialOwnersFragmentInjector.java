/*
 * Sets up injection for IdentificationBeneficialOwnersFragment. The Subcomponent's Builder is
 * bound as that fragment's AndroidInjector.Factory. Bindings marked @FragmentScoped are then
 * shared within each injected fragment instance.
 */
package ch.melrivel.payment.ui.activities.onboarding.newuser;

import ch.melrivel.injection.annotation.scope.FragmentScoped;
import ch.melrivel.payment.ui.activities.identification.fragments.IdentificationBeneficialOwnersFragment;

import dagger.android.AndroidInjector;

public abstract class OnboardingActivityContextProviderModule_ContributesIdentificationBeneficialOwnersFragmentInjector {

  abstract AndroidInjector.Factory<?> bindFragmentInjectorFactory(
      Subcomponent.Builder builder);

  @FragmentScoped
  public interface Subcomponent
      extends AndroidInjector<IdentificationBeneficialOwnersFragment> {
    interface Builder
        extends AndroidInjector.Factory<IdentificationBeneficialOwnersFragment> {}
  }
}
