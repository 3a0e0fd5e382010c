package ch.melrivel.payment.ui.activities.onboarding.newuser;

import ch.melrivel.injection.annotation.scope.FragmentScoped;
import ch.melrivel.payment.ui.activities.identification.fragments.IdentificationRelationToSwitzerlandFragment;

import o.FragmentInjector;

/**
 * Injector binding for IdentificationRelationToSwitzerlandFragment, in a FragmentScoped
 * subcomponent.
 */
public abstract class OnboardingActivityContextProviderModule_ContributesIdentificationRelationToSwitzerlandFragmentInjector {

  abstract FragmentInjector.Builder<?> bindFragmentInjectorFactory(
      Subcomponent.Builder builder);

  @FragmentScoped
  public interface Subcomponent
      extends FragmentInjector<IdentificationRelationToSwitzerlandFragment> {
    interface Builder
        extends FragmentInjector.Builder<IdentificationRelationToSwitzerlandFragment> {}
  }
}
