package ch.melrivel.payment.ui.activities.payment.type;

import ch.melrivel.injection.annotation.scope.FragmentScoped;
import ch.melrivel.payment.ui.activities.payment.type.fragments.ManualCodePaymentTypeFragment;

import o.FragmentInjector;

public abstract class PaymentTypesActivityContextProviderModule_ContributesManualCodePaymentTypeFragmentInjector {
   /**
    * Ties the subcomponent Builder to the FragmentInjector.Factory type, so
    * ManualCodePaymentTypeFragment injection goes through this Builder.
    */
   abstract FragmentInjector.Factory<?> bindBuilder(PaymentTypesActivityContextProviderModule_ContributesManualCodePaymentTypeFragmentInjector.ManualCodePaymentTypeFragmentSubcomponent.Builder builder);

   @FragmentScoped
   public interface ManualCodePaymentTypeFragmentSubcomponent extends FragmentInjector<ManualCodePaymentTypeFragment> {
      interface Builder extends FragmentInjector.Factory<ManualCodePaymentTypeFragment> {
      }
   }
}
