/*
 * Enables Dagger Android injection of SecurityContactDefinitionFragment. Its fragment-scoped
 * Subcomponent is created through the Builder, which bindFragmentInjectorFactory exposes under the
 * generic factory type.
 */
package ch.melrivel.payment.ui.activities.onboarding.newuser;

import ch.melrivel.injection.annotation.scope.FragmentScoped;
import ch.melrivel.payment.ui.activities.onboarding.fragments.SecurityContactDefinitionFragment;

import dagger.android.AndroidInjector;

public abstract class OnboardingActivityContextProviderModule_ContributesSecurityContactDefinitionFragmentInjector {

  abstract AndroidInjector.Factory<?> bindFragmentInjectorFactory(
      Subcomponent.Builder builder);

  @FragmentScoped
  public interface Subcomponent
      extends AndroidInjector<SecurityContactDefinitionFragment> {
    interface Builder
        extends AndroidInjector.Factory<SecurityContactDefinitionFragment> {}
  }
}
