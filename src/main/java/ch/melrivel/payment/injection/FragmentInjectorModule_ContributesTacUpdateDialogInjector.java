/*
 * Ties TacUpdateDialog to a fragment-scoped injector subcomponent, whose nested Factory is the
 * AndroidInjector.Factory for that dialog.
 */
package ch.melrivel.payment.injection;

import ch.melrivel.injection.annotation.scope.FragmentScoped;
import ch.melrivel.payment.ui.security.dialogs.tac.TacUpdateDialog;

import dagger.android.AndroidInjector;

public abstract class FragmentInjectorModule_ContributesTacUpdateDialogInjector {
  /**
   * Private sole constructor: this abstract class cannot be instantiated or extended from outside
   * and serves only as a holder of declarations.
   */
  private FragmentInjectorModule_ContributesTacUpdateDialogInjector() {}

  abstract AndroidInjector.Factory<?> bindInjectorFactory(TacUpdateDialogSubcomponent.Factory builder);

  @FragmentScoped
  public interface TacUpdateDialogSubcomponent extends AndroidInjector<TacUpdateDialog> {
    interface Factory extends AndroidInjector.Factory<TacUpdateDialog> {}
  }
}
