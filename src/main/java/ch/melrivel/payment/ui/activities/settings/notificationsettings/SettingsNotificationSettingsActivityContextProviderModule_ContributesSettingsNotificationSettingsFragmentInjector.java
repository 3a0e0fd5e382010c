/*
 * Declares a FragmentScoped Dagger AndroidInjector subcomponent for
 * SettingsNotificationSettingsFragment. An abstract method exposes its builder as a factory that
 * creates injectors for that fragment.
 */
package ch.melrivel.payment.ui.activities.settings.notificationsettings;

import ch.melrivel.injection.annotation.scope.FragmentScoped;

import dagger.android.AndroidInjector;

public abstract class SettingsNotificationSettingsActivityContextProviderModule_ContributesSettingsNotificationSettingsFragmentInjector {
  abstract AndroidInjector.Factory<?> bindNotificationSettingsFragment(Subcomponent.Builder builder);

  @FragmentScoped
  public interface Subcomponent extends AndroidInjector<SettingsNotificationSettingsFragment> {
    interface Builder extends AndroidInjector.Factory<SettingsNotificationSettingsFragment> {
    }
  }
}
