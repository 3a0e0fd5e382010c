/*
 * Ties WhitelabelPinEntryDialog to a fragment-scoped injector subcomponent, whose nested Factory
 * is the AndroidInjector.Factory for that dialog.
 */
package ch.melrivel.payment.injection;

import ch.melrivel.injection.annotation.scope.FragmentScoped;
import ch.melrivel.payment.sc.ui.security.dialogs.WhitelabelPinEntryDialog;

import dagger.android.AndroidInjector;

public abstract class FragmentInjectorModule_ContributesWhitelabelPinEntryDialogInjector {
  private FragmentInjectorModule_ContributesWhitelabelPinEntryDialogInjector() {}

  /**
   * Accepts the WhitelabelPinEntryDialog Factory and is declared to yield a wildcard
   * AndroidInjector.Factory, so the specific factory is offered under the general type.
   */
  abstract AndroidInjector.Factory<?> bindInjectorFactory(
      WhitelabelPinEntryDialogSubcomponent.Factory builder);

  @FragmentScoped
  public interface WhitelabelPinEntryDialogSubcomponent extends AndroidInjector<WhitelabelPinEntryDialog> {
    interface Factory extends AndroidInjector.Factory<WhitelabelPinEntryDialog> {}
  }
}
