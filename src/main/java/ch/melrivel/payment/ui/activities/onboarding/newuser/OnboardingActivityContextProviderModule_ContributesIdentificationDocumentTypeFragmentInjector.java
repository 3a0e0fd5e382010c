/*
 * Declares the fragment-scoped Subcomponent that injects IdentificationDocumentTypeFragment.
 * bindFragmentInjectorFactory maps its Builder to the generic injector factory type, which Dagger
 * Android looks up for that fragment.
 */
package ch.melrivel.payment.ui.activities.onboarding.newuser;

import ch.melrivel.injection.annotation.scope.FragmentScoped;
import ch.melrivel.payment.ui.activities.identification.fragments.IdentificationDocumentTypeFragment;

import dagger.android.AndroidInjector;

public abstract class OnboardingActivityContextProviderModule_ContributesIdentificationDocumentTypeFragmentInjector {

  abstract AndroidInjector.Factory<?> bindFragmentInjectorFactory(
      Subcomponent.Builder builder);

  @FragmentScoped
  public interface Subcomponent
      extends AndroidInjector<IdentificationDocumentTypeFragment> {
    interface Builder extends AndroidInjector.Factory<IdentificationDocumentTypeFragment> {}
  }
}
