/*
 * Ties PaymentNotPossibleDialog to a fragment-scoped injector subcomponent, whose nested Factory
 * is the AndroidInjector.Factory that makes injectors for that dialog.
 */
package ch.melrivel.payment.injection;

import ch.melrivel.injection.annotation.scope.FragmentScoped;
import ch.melrivel.payment.ui.security.dialogs.paymentnotpossible.PaymentNotPossibleDialog;

import dagger.android.AndroidInjector;

public abstract class FragmentInjectorModule_ContributesPaymentNotPossibleDialogInjector {
  /**
   * The sole constructor is private, so this abstract class cannot be instantiated or subclassed
   * outside its own body and only carries declarations.
   */
  private FragmentInjectorModule_ContributesPaymentNotPossibleDialogInjector() {}

  abstract AndroidInjector.Factory<?> bindInjectorFactory(
      PaymentNotPossibleDialogSubcomponent.Factory builder);

  @FragmentScoped
  public interface PaymentNotPossibleDialogSubcomponent extends AndroidInjector<PaymentNotPossibleDialog> {
    interface Factory extends AndroidInjector.Factory<PaymentNotPossibleDialog> {}
  }
}
