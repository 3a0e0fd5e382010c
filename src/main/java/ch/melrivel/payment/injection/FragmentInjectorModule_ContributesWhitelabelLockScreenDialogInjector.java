/*
 * Ties WhitelabelLockScreenDialog to a fragment-scoped injector subcomponent, whose nested Factory
 * is the AndroidInjector.Factory for that dialog.
 */
package ch.melrivel.payment.injection;

import ch.melrivel.injection.annotation.scope.FragmentScoped;
import ch.melrivel.payment.sc.ui.security.dialogs.WhitelabelLockScreenDialog;

import dagger.android.AndroidInjector;

public abstract class FragmentInjectorModule_ContributesWhitelabelLockScreenDialogInjector {
  private FragmentInjectorModule_ContributesWhitelabelLockScreenDialogInjector() {}

  /**
   * Its parameter is the lock screen dialog's Factory and its result the wildcard
   * AndroidInjector.Factory, presenting the specific factory under the general injector factory
   * type.
   */
  abstract AndroidInjector.Factory<?> bindInjectorFactory(
      WhitelabelLockScreenDialogSubcomponent.Factory builder);

  @FragmentScoped
  public interface WhitelabelLockScreenDialogSubcomponent extends AndroidInjector<WhitelabelLockScreenDialog> {
    interface Factory extends AndroidInjector.Factory<WhitelabelLockScreenDialog> {}
  }
}
