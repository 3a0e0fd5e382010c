package ch.melrivel.payment.ui.activities.onboarding.newuser;

import ch.melrivel.injection.annotation.scope.FragmentScoped;
import ch.melrivel.payment.ui.activities.identification.fragments.IdentificationDocumentTypeFragment;

import o.FragmentInjector;

/**
 * Injector binding for IdentificationDocumentTypeFragment, in a FragmentScoped subcomponent.
 */
public abstract class OnboardingActivityContextProviderModule_ContributesIdentificationDocumentTypeFragmentInjector {

  abstract FragmentInjector.Builder<?> bindFragmentInjectorFactory(
      Subcomponent.Builder builder);

  @FragmentScoped
  public interface Subcomponent
      extends FragmentInjector<IdentificationDocumentTypeFragment> {
    interface Builder extends FragmentInjector.Builder<IdentificationDocumentTypeFragment> {}
  }
}
