/*
 * Ties OneTimePinEntryDialog to an injector subcomponent marked with the fragment scope, whose
 * nested Factory is the AndroidInjector.Factory for that dialog.
 */
package ch.melrivel.payment.injection;

import ch.melrivel.injection.annotation.scope.FragmentScoped;
import ch.melrivel.payment.ui.security.dialogs.OneTimePinEntryDialog;

import dagger.android.AndroidInjector;

public abstract class FragmentInjectorModule_ContributesOneTimePinEntryDialogInjector {
  private FragmentInjectorModule_ContributesOneTimePinEntryDialogInjector() {}

  /**
   * Takes the dialog-specific Factory and is declared to yield a wildcard AndroidInjector.Factory,
   * so the specific factory appears under the general injector factory type.
   */
  abstract AndroidInjector.Factory<?> bindInjectorFactory(
      OneTimePinEntryDialogSubcomponent.Factory builder);

  @FragmentScoped
  public interface OneTimePinEntryDialogSubcomponent extends AndroidInjector<OneTimePinEntryDialog> {
    interface Factory extends AndroidInjector.Factory<OneTimePinEntryDialog> {}
  }
}
