/*
 * Ties WeakAuthenticationReminderDialog to an injector subcomponent carrying the fragment scope,
 * whose nested Factory is the AndroidInjector.Factory producing injectors for that dialog.
 */
package ch.melrivel.payment.injection;

import ch.melrivel.injection.annotation.scope.FragmentScoped;
import ch.melrivel.payment.sc.ui.components.WeakAuthenticationReminderDialog;

import dagger.android.AndroidInjector;

public abstract class FragmentInjectorModule_ContributesWeakAuthenticationReminderDialogInjector {
  private FragmentInjectorModule_ContributesWeakAuthenticationReminderDialogInjector() {}

  /**
   * Takes the reminder dialog's own Factory and is declared to yield a wildcard
   * AndroidInjector.Factory, so that factory is exposed under the general injector factory type.
   */
  abstract AndroidInjector.Factory<?> bindInjectorFactory(
      WeakAuthenticationReminderDialogSubcomponent.Factory builder);

  @FragmentScoped
  public interface WeakAuthenticationReminderDialogSubcomponent extends AndroidInjector<WeakAuthenticationReminderDialog> {
    interface Factory extends AndroidInjector.Factory<WeakAuthenticationReminderDialog> {}
  }
}
