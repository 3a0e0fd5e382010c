/*
 * Generated binder that connects the beneficial owners fragment's ComposeView to R.id.mainContent
 * and clears it again in unbind.
 */
package ch.melrivel.payment.ui.activities.identification.fragments;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;

import butterknife.internal.Utils;

import ch.melrivel.payment.R;
import ch.melrivel.payment.ui.activities.onboarding.fragments.BaseRegistrationFragment_ViewBinding;

public final class IdentificationBeneficialOwnersFragment_ViewBinding extends BaseRegistrationFragment_ViewBinding {
   private IdentificationBeneficialOwnersFragment target;

   public IdentificationBeneficialOwnersFragment_ViewBinding(IdentificationBeneficialOwnersFragment target, View view) {
      super(target, view);
      this.target = target;
      // A missing view or a view of another type fails here through findRequiredViewAsType, not
      // later at first use.
      target.mainContent = Utils.findRequiredViewAsType(view, R.id.mainContent, "field 'mainContent'", ComposeView.class);
   }

   @Override
   public final void unbind() {
      IdentificationBeneficialOwnersFragment target = this.target;
      // The field is cleared before super.unbind, and a second unbind call throws because target
      // is already null.
      if(target != null) {
         this.target = null;
         target.mainContent = null;
         super.unbind();
      } else {
         throw new IllegalStateException("Bindings already cleared.");
      }
   }
}
