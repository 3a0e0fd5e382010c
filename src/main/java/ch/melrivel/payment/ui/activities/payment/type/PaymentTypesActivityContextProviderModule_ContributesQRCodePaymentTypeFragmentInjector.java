package ch.melrivel.payment.ui.activities.payment.type;

import ch.melrivel.injection.annotation.scope.FragmentScoped;
import ch.melrivel.payment.ui.activities.payment.type.fragments.QRCodePaymentTypeFragment;

import o.FragmentInjector;

public abstract class PaymentTypesActivityContextProviderModule_ContributesQRCodePaymentTypeFragmentInjector {
   /**
    * Ties the subcomponent Builder to the FragmentInjector.Factory type, so
    * QRCodePaymentTypeFragment injection goes through this Builder.
    */
   abstract FragmentInjector.Factory<?> bindBuilder(PaymentTypesActivityContextProviderModule_ContributesQRCodePaymentTypeFragmentInjector.QRCodePaymentTypeFragmentSubcomponent.Builder builder);

   @FragmentScoped
   public interface QRCodePaymentTypeFragmentSubcomponent extends FragmentInjector<QRCodePaymentTypeFragment> {
      interface Builder extends FragmentInjector.Factory<QRCodePaymentTypeFragment> {
      }
   }
}
