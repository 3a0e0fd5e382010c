/*
 * Wires IdentificationRelationToSwitzerlandFragment into Dagger Android injection. The abstract
 * method exposes the Subcomponent's Builder as an AndroidInjector.Factory, and the Builder creates
 * a @FragmentScoped injector each time such a fragment is injected.
 */
package ch.melrivel.payment.ui.activities.onboarding.newuser;

import ch.melrivel.injection.annotation.scope.FragmentScoped;
import ch.melrivel.payment.ui.activities.identification.fragments.IdentificationRelationToSwitzerlandFragment;

import dagger.android.AndroidInjector;

public abstract class OnboardingActivityContextProviderModule_ContributesIdentificationRelationToSwitzerlandFragmentInjector {

  abstract AndroidInjector.Factory<?> bindFragmentInjectorFactory(
      Subcomponent.Builder builder);

  @FragmentScoped
  public interface Subcomponent
      extends AndroidInjector<IdentificationRelationToSwitzerlandFragment> {
    interface Builder
        extends AndroidInjector.Factory<IdentificationRelationToSwitzerlandFragment> {}
  }
}
