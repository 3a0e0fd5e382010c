/*
 * Declares a fragment-scoped Dagger subcomponent that injects BeaconPaymentTypeFragment. It also
 * declares an abstract method that exposes the subcomponent's Builder as an
 * AndroidInjector.Factory, so the fragment can be injected through that factory.
 */
package ch.melrivel.payment.ui.activities.payment.type;

import ch.melrivel.injection.annotation.scope.FragmentScoped;
import ch.melrivel.payment.ui.activities.payment.type.fragments.BeaconPaymentTypeFragment;

import dagger.android.AndroidInjector;

public abstract class PaymentTypesActivityContextProviderModule_ContributesBeaconPaymentTypeFragmentInjector {
   /**
    * Ties the subcomponent Builder to the AndroidInjector.Factory type, so
    * BeaconPaymentTypeFragment injection goes through this Builder.
    */
   abstract AndroidInjector.Factory<?> bindBuilder(PaymentTypesActivityContextProviderModule_ContributesBeaconPaymentTypeFragmentInjector.BeaconPaymentTypeFragmentSubcomponent.Builder builder);

   @FragmentScoped
   public interface BeaconPaymentTypeFragmentSubcomponent extends AndroidInjector<BeaconPaymentTypeFragment> {
      interface Builder extends AndroidInjector.Factory<BeaconPaymentTypeFragment> {
      }
   }
}
