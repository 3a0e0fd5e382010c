/*
 * Ties WhitelabelPinForgottenDialog to a fragment-scoped injector subcomponent, whose nested
 * Factory is the AndroidInjector.Factory for that dialog.
 */
package ch.melrivel.payment.injection;

import ch.melrivel.injection.annotation.scope.FragmentScoped;
import ch.melrivel.payment.sc.ui.security.dialogs.WhitelabelPinForgottenDialog;

import dagger.android.AndroidInjector;

public abstract class FragmentInjectorModule_ContributesWhitelabelPinForgottenDialogInjector {
  private FragmentInjectorModule_ContributesWhitelabelPinForgottenDialogInjector() {}

  /**
   * Its parameter is this dialog's Factory and its declared result the wildcard
   * AndroidInjector.Factory, so the dialog-specific factory is presented under the general
   * injector factory type.
   */
  abstract AndroidInjector.Factory<?> bindInjectorFactory(
      WhitelabelPinForgottenDialogSubcomponent.Factory builder);

  @FragmentScoped
  public interface WhitelabelPinForgottenDialogSubcomponent extends AndroidInjector<WhitelabelPinForgottenDialog> {
    interface Factory extends AndroidInjector.Factory<WhitelabelPinForgottenDialog> {}
  }
}
