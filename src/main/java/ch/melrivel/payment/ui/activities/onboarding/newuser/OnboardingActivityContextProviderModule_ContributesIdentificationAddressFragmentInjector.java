/*
 * Lets Dagger Android inject IdentificationAddressFragment. The abstract method binds the
 * fragment-scoped Subcomponent's Builder as the injector factory for that fragment type, and the
 * Subcomponent then performs the injection.
 */
package ch.melrivel.payment.ui.activities.onboarding.newuser;

import ch.melrivel.injection.annotation.scope.FragmentScoped;
import ch.melrivel.payment.ui.activities.identification.fragments.IdentificationAddressFragment;

import dagger.android.AndroidInjector;

public abstract class OnboardingActivityContextProviderModule_ContributesIdentificationAddressFragmentInjector {

  abstract AndroidInjector.Factory<?> bindFragmentInjectorFactory(
      Subcomponent.Builder builder);

  @FragmentScoped
  public interface Subcomponent
      extends AndroidInjector<IdentificationAddressFragment> {
    interface Builder extends AndroidInjector.Factory<IdentificationAddressFragment> {}
  }
}
