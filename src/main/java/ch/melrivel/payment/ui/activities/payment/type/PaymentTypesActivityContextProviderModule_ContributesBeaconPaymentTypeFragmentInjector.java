package ch.melrivel.payment.ui.activities.payment.type;

import ch.melrivel.injection.annotation.scope.FragmentScoped;
import ch.melrivel.payment.ui.activities.payment.type.fragments.BeaconPaymentTypeFragment;

import o.FragmentInjector;

public abstract class PaymentTypesActivityContextProviderModule_ContributesBeaconPaymentTypeFragmentInjector {
   /**
    * Ties the subcomponent Builder to the FragmentInjector.Factory type, so
    * BeaconPaymentTypeFragment injection goes through this Builder.
    */
   abstract FragmentInjector.Factory<?> bindBuilder(PaymentTypesActivityContextProviderModule_ContributesBeaconPaymentTypeFragmentInjector.BeaconPaymentTypeFragmentSubcomponent.Builder builder);

   @FragmentScoped
   public interface BeaconPaymentTypeFragmentSubcomponent extends FragmentInjector<BeaconPaymentTypeFragment> {
      interface Builder extends FragmentInjector.Factory<BeaconPaymentTypeFragment> {
      }
   }
}
