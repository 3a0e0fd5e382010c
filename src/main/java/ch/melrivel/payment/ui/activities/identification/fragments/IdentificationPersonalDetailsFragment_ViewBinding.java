/*
 * Generated binder that connects IdentificationPersonalDetailsFragment's personalDetails field to
 * its form view and clears it on unbind.
 */
package ch.melrivel.payment.ui.activities.identification.fragments;

import android.view.View;

import butterknife.internal.Utils;

import ch.melrivel.payment.R;
import ch.melrivel.payment.ui.activities.onboarding.fragments.BaseRegistrationFragment_ViewBinding;
import ch.melrivel.payment.ui.components.forms.PersonalDetailsForm;

public class IdentificationPersonalDetailsFragment_ViewBinding extends BaseRegistrationFragment_ViewBinding {
   private IdentificationPersonalDetailsFragment target;

   public IdentificationPersonalDetailsFragment_ViewBinding(IdentificationPersonalDetailsFragment target, View view) {
      super(target, view);
      this.target = target;
      // The lookup throws if R.id.personalDetails is missing or is not a PersonalDetailsForm, so
      // the fragment never sees a null form after binding.
      target.personalDetails = Utils.findRequiredViewAsType(view, R.id.personalDetails, "field 'personalDetails'", PersonalDetailsForm.class);
   }

   @Override
   public void unbind() {
      IdentificationPersonalDetailsFragment target = this.target;
      // Target is set to null first, so a repeated unbind hits the else branch and throws.
      if(target != null) {
         this.target = null;
         target.personalDetails = null;
         super.unbind();
      } else {
         throw new IllegalStateException("Bindings already cleared.");
      }
   }
}
