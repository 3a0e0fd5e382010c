/*
 * Ties PinEntryDialog to a fragment-scoped injector subcomponent, whose nested Factory is the
 * AndroidInjector.Factory for that dialog.
 */
package ch.melrivel.payment.injection;

import ch.melrivel.injection.annotation.scope.FragmentScoped;
import ch.melrivel.payment.ui.security.dialogs.pinentry.PinEntryDialog;

import dagger.android.AndroidInjector;

public abstract class FragmentInjectorModule_ContributesPinEntryDialogInjector {
  private FragmentInjectorModule_ContributesPinEntryDialogInjector() {}

  /**
   * Its parameter is this dialog's Factory and its result the wildcard AndroidInjector.Factory, so
   * the specific factory is offered under the general type.
   */
  abstract AndroidInjector.Factory<?> bindInjectorFactory(PinEntryDialogSubcomponent.Factory builder);

  @FragmentScoped
  public interface PinEntryDialogSubcomponent extends AndroidInjector<PinEntryDialog> {
    interface Factory extends AndroidInjector.Factory<PinEntryDialog> {}
  }
}
