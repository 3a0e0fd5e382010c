package ch.melrivel.payment.ui.activities.onboarding.newuser;

import ch.melrivel.injection.annotation.scope.FragmentScoped;
import ch.melrivel.payment.ui.activities.onboarding.fragments.NotificationSettingsOnboardingFragment;

import o.FragmentInjector;

/**
 * Injector binding for NotificationSettingsOnboardingFragment, in a FragmentScoped subcomponent.
 */
public abstract class OnboardingActivityContextProviderModule_ContributesNotificationSettingsOnboardingFragmentInjector {

  abstract FragmentInjector.Builder<?> bindFragmentInjectorFactory(
      Subcomponent.Builder builder);

  @FragmentScoped
  public interface Subcomponent
      extends FragmentInjector<NotificationSettingsOnboardingFragment> {
    interface Builder
        extends FragmentInjector.Builder<NotificationSettingsOnboardingFragment> {}
  }
}
