/*
 * Ties WhitelabelOneTimePinDialog to a fragment-scoped injector subcomponent, whose nested Factory
 * is the AndroidInjector.Factory that makes injectors for that dialog.
 */
package ch.melrivel.payment.injection;

import ch.melrivel.injection.annotation.scope.FragmentScoped;
import ch.melrivel.payment.sc.ui.security.dialogs.WhitelabelOneTimePinDialog;

import dagger.android.AndroidInjector;

public abstract class FragmentInjectorModule_ContributesWhitelabelOneTimePinDialogInjector {
  /**
   * The only constructor is private, so this abstract class can never be instantiated or
   * subclassed from outside and only holds declarations.
   */
  private FragmentInjectorModule_ContributesWhitelabelOneTimePinDialogInjector() {}

  abstract AndroidInjector.Factory<?> bindInjectorFactory(
      WhitelabelOneTimePinDialogSubcomponent.Factory builder);

  @FragmentScoped
  public interface WhitelabelOneTimePinDialogSubcomponent extends AndroidInjector<WhitelabelOneTimePinDialog> {
    interface Factory extends AndroidInjector.Factory<WhitelabelOneTimePinDialog> {}
  }
}
