/*
 * Ties SecurityContactDialog to a fragment-scoped injector subcomponent, whose nested Factory is
 * the AndroidInjector.Factory for that dialog.
 */
package ch.melrivel.payment.injection;

import ch.melrivel.injection.annotation.scope.FragmentScoped;
import ch.melrivel.payment.ui.security.dialogs.SecurityContactDialog;

import dagger.android.AndroidInjector;

public abstract class FragmentInjectorModule_ContributesSecurityContactDialogInjector {
  private FragmentInjectorModule_ContributesSecurityContactDialogInjector() {}

  /**
   * Accepts the SecurityContactDialog Factory and is declared to yield the general wildcard
   * AndroidInjector.Factory, presenting the specific factory under that type.
   */
  abstract AndroidInjector.Factory<?> bindInjectorFactory(
      SecurityContactDialogSubcomponent.Factory builder);

  @FragmentScoped
  public interface SecurityContactDialogSubcomponent extends AndroidInjector<SecurityContactDialog> {
    interface Factory extends AndroidInjector.Factory<SecurityContactDialog> {}
  }
}
