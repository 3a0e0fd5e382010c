/*
 * Declares a fragment-scoped Dagger subcomponent that injects QRCodePaymentTypeFragment. It also
 * declares an abstract method that exposes its Builder as the AndroidInjector.Factory for that
 * fragment.
 */
package ch.melrivel.payment.ui.activities.payment.type;

import ch.melrivel.injection.annotation.scope.FragmentScoped;
import ch.melrivel.payment.ui.activities.payment.type.fragments.QRCodePaymentTypeFragment;

import dagger.android.AndroidInjector;

public abstract class PaymentTypesActivityContextProviderModule_ContributesQRCodePaymentTypeFragmentInjector {
   /**
    * Ties the subcomponent Builder to the AndroidInjector.Factory type, so
    * QRCodePaymentTypeFragment injection goes through this Builder.
    */
   abstract AndroidInjector.Factory<?> bindBuilder(PaymentTypesActivityContextProviderModule_ContributesQRCodePaymentTypeFragmentInjector.QRCodePaymentTypeFragmentSubcomponent.Builder builder);

   /**
    * Bindings carrying this scope live as long as one subcomponent instance, so each injected QR
    * fragment gets its own scoped objects.
    */
   @FragmentScoped
   public interface QRCodePaymentTypeFragmentSubcomponent extends AndroidInjector<QRCodePaymentTypeFragment> {
      interface Builder extends AndroidInjector.Factory<QRCodePaymentTypeFragment> {
      }
   }
}
