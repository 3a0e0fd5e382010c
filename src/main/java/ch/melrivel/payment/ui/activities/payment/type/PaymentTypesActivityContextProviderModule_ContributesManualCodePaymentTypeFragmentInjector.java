/*
 * Declares a fragment-scoped Dagger subcomponent that injects ManualCodePaymentTypeFragment. It
 * also declares an abstract method that offers the subcomponent's Builder as the
 * AndroidInjector.Factory for that fragment type.
 */
package ch.melrivel.payment.ui.activities.payment.type;

import ch.melrivel.injection.annotation.scope.FragmentScoped;
import ch.melrivel.payment.ui.activities.payment.type.fragments.ManualCodePaymentTypeFragment;

import dagger.android.AndroidInjector;

public abstract class PaymentTypesActivityContextProviderModule_ContributesManualCodePaymentTypeFragmentInjector {
   /**
    * Ties the subcomponent Builder to the AndroidInjector.Factory type, so
    * ManualCodePaymentTypeFragment injection goes through this Builder.
    */
   abstract AndroidInjector.Factory<?> bindBuilder(PaymentTypesActivityContextProviderModule_ContributesManualCodePaymentTypeFragmentInjector.ManualCodePaymentTypeFragmentSubcomponent.Builder builder);

   @FragmentScoped
   public interface ManualCodePaymentTypeFragmentSubcomponent extends AndroidInjector<ManualCodePaymentTypeFragment> {
      /**
       * The Builder declares nothing itself; AndroidInjector.Factory supplies create, which takes
       * the fragment instance and returns the injector for it.
       */
      interface Builder extends AndroidInjector.Factory<ManualCodePaymentTypeFragment> {
      }
   }
}
