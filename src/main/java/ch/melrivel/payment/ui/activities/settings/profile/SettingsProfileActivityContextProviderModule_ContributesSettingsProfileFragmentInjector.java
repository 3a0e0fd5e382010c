/*
 * Declares a fragment-scoped subcomponent that injects SettingsProfileFragment, and an abstract
 * method that exposes its builder as a wildcard Injector.Factory.
 */
package ch.melrivel.payment.ui.activities.settings.profile;

import ch.melrivel.injection.annotation.scope.FragmentScoped;

import o.Injector;

public abstract class SettingsProfileActivityContextProviderModule_ContributesSettingsProfileFragmentInjector {
  abstract Injector.Factory<?> bindSettingsProfileFragmentInjectorFactory(SettingsProfileFragmentSubcomponent.Builder builder);

  @FragmentScoped
  public interface SettingsProfileFragmentSubcomponent extends Injector<SettingsProfileFragment> {
    interface Builder extends Injector.Factory<SettingsProfileFragment> {
    }
  }
}
