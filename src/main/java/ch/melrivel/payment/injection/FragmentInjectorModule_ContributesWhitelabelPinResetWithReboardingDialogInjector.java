/*
 * Ties WhitelabelPinResetWithReboardingDialog to an injector subcomponent marked with the fragment
 * scope, whose nested Factory is the AndroidInjector.Factory producing injectors for that dialog.
 */
package ch.melrivel.payment.injection;

import ch.melrivel.injection.annotation.scope.FragmentScoped;
import ch.melrivel.payment.sc.ui.security.dialogs.WhitelabelPinResetWithReboardingDialog;

import dagger.android.AndroidInjector;

public abstract class FragmentInjectorModule_ContributesWhitelabelPinResetWithReboardingDialogInjector {
  private FragmentInjectorModule_ContributesWhitelabelPinResetWithReboardingDialogInjector() {
  }

  /**
   * Its parameter is this dialog's Factory and its result the wildcard AndroidInjector.Factory, so
   * the specific factory is presented under the general injector factory type used for lookups of
   * injectors.
   */
  abstract AndroidInjector.Factory<?> bindInjectorFactory(
      WhitelabelPinResetWithReboardingDialogSubcomponent.Factory builder);

  @FragmentScoped
  public interface WhitelabelPinResetWithReboardingDialogSubcomponent extends AndroidInjector<WhitelabelPinResetWithReboardingDialog> {
    interface Factory extends AndroidInjector.Factory<WhitelabelPinResetWithReboardingDialog> {}
  }
}
