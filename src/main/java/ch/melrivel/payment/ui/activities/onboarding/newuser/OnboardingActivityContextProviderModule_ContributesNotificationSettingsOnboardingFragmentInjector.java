/*
 * Provides the Dagger Android entry point for NotificationSettingsOnboardingFragment. The
 * Subcomponent's Builder is bound as that fragment's injector factory, and the fragment-scoped
 * Subcomponent supplies its members.
 */
package ch.melrivel.payment.ui.activities.onboarding.newuser;

import ch.melrivel.injection.annotation.scope.FragmentScoped;
import ch.melrivel.payment.ui.activities.onboarding.fragments.NotificationSettingsOnboardingFragment;

import dagger.android.AndroidInjector;

public abstract class OnboardingActivityContextProviderModule_ContributesNotificationSettingsOnboardingFragmentInjector {

  abstract AndroidInjector.Factory<?> bindFragmentInjectorFactory(
      Subcomponent.Builder builder);

  @FragmentScoped
  public interface Subcomponent
      extends AndroidInjector<NotificationSettingsOnboardingFragment> {
    interface Builder
        extends AndroidInjector.Factory<NotificationSettingsOnboardingFragment> {}
  }
}
