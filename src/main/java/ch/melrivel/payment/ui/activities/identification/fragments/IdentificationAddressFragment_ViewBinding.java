/*
 * Generated binder that connects IdentificationAddressFragment's address field to its layout view
 * and clears it on unbind.
 */
package ch.melrivel.payment.ui.activities.identification.fragments;

import android.view.View;

import butterknife.internal.Utils;

import ch.melrivel.payment.R;
import ch.melrivel.payment.ui.activities.onboarding.fragments.BaseRegistrationFragment_ViewBinding;
import ch.melrivel.payment.ui.components.forms.AddressForm;

public class IdentificationAddressFragment_ViewBinding extends BaseRegistrationFragment_ViewBinding {
   private IdentificationAddressFragment target;

   public IdentificationAddressFragment_ViewBinding(IdentificationAddressFragment target, View view) {
      super(target, view);
      this.target = target;
      // findRequiredViewAsType throws if the view with this id is missing or has another type, so
      // a wrong layout fails at bind time.
      target.address = Utils.findRequiredViewAsType(view, R.id.address, "field 'address'", AddressForm.class);
   }

   @Override
   public void unbind() {
      IdentificationAddressFragment target = this.target;
      // A null target means unbind already ran, so calling it twice throws instead of passing
      // silently.
      if(target != null) {
         this.target = null;
         target.address = null;
         super.unbind();
      } else {
         throw new IllegalStateException("Bindings already cleared.");
      }
   }
}
