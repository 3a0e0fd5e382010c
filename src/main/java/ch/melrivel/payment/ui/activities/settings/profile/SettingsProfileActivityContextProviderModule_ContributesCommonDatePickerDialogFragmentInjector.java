/*
 * Declares a fragment-scoped subcomponent that injects CommonDatePickerDialogFragment. The
 * abstract method exposes that subcomponent's builder as a wildcard Injector.Factory for the
 * enclosing injection setup.
 */
package ch.melrivel.payment.ui.activities.settings.profile;

import ch.melrivel.injection.annotation.scope.FragmentScoped;
import ch.melrivel.payment.ui.components.CommonDatePickerDialogFragment;

import o.Injector;

public abstract class SettingsProfileActivityContextProviderModule_ContributesCommonDatePickerDialogFragmentInjector {
  abstract Injector.Factory<?> bindCommonDatePickerDialogFragmentInjectorFactory(CommonDatePickerDialogFragmentSubcomponent.Builder builder);

  @FragmentScoped
  public interface CommonDatePickerDialogFragmentSubcomponent extends Injector<CommonDatePickerDialogFragment> {
    interface Builder extends Injector.Factory<CommonDatePickerDialogFragment> {
    }
  }
}
