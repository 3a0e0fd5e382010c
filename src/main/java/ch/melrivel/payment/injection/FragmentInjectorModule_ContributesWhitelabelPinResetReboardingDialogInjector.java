/*
 * Ties WhitelabelPinResetReboardingDialog to an injector subcomponent carrying the fragment scope,
 * whose nested Factory is the AndroidInjector.Factory for that dialog.
 */
package ch.melrivel.payment.injection;

import ch.melrivel.injection.annotation.scope.FragmentScoped;

import dagger.android.AndroidInjector;
import common.WhitelabelPinResetReboardingDialog;

public abstract class FragmentInjectorModule_ContributesWhitelabelPinResetReboardingDialogInjector {
  private FragmentInjectorModule_ContributesWhitelabelPinResetReboardingDialogInjector() {
  }

  /**
   * Takes the reboarding dialog's own Factory and is declared to yield a wildcard
   * AndroidInjector.Factory, exposing that factory under the general injector factory type.
   */
  abstract AndroidInjector.Factory<?> bindInjectorFactory(
      WhitelabelPinResetReboardingDialogSubcomponent.Factory builder);

  @FragmentScoped
  public interface WhitelabelPinResetReboardingDialogSubcomponent extends AndroidInjector<WhitelabelPinResetReboardingDialog> {
    interface Factory extends AndroidInjector.Factory<WhitelabelPinResetReboardingDialog> {}
  }
}
