package ch.melrivel.payment.injection;

import ch.melrivel.injection.annotation.scope.FragmentScoped;

import dagger.android.AndroidInjector;
import o.PinResetChoiceDialog;

/**
 * Injection wiring for the white-label PIN reset dialog (o.PinResetChoiceDialog): binds its subcomponent
 * factory as its injector factory.
 */
public abstract class FragmentInjectorModule_ContributesWhitelabelPinResetDialogInjector {
  /**
   * Private constructor: the class only holds the binding and is never instantiated.
   */
  private FragmentInjectorModule_ContributesWhitelabelPinResetDialogInjector() {}

  abstract AndroidInjector.Factory<?> bindInjectorFactory(
      WhitelabelPinResetDialogSubcomponent.Factory builder);

  /**
   * Fragment-scoped, so scoped objects live as long as one dialog.
   */
  @FragmentScoped
  public interface WhitelabelPinResetDialogSubcomponent extends AndroidInjector<PinResetChoiceDialog> {
    interface Factory extends AndroidInjector.Factory<PinResetChoiceDialog> {}
  }
}
