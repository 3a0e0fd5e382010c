/*
 * Generated binder for the document type fragment: it binds four RelativeLayout choices and a
 * TextView used for skipping, then releases them in unbind. Layout ids and field names differ, for
 * example R.id.documentIdentityCard is bound to identityCard.
 */
package ch.melrivel.payment.ui.activities.identification.fragments;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import ch.melrivel.payment.R;
import ch.melrivel.payment.ui.activities.onboarding.fragments.BaseRegistrationFragment_ViewBinding;

public class IdentificationDocumentTypeFragment_ViewBinding extends BaseRegistrationFragment_ViewBinding {
   private IdentificationDocumentTypeFragment target;

   public IdentificationDocumentTypeFragment_ViewBinding(IdentificationDocumentTypeFragment target, View view) {
      super(target, view);
      this.target = target;
      // Each lookup throws if its id is missing or the view is not a RelativeLayout, so all four
      // choices must exist in the layout.
      target.identityCard = Utils.findRequiredViewAsType(view, R.id.documentIdentityCard, "field 'identityCard'", RelativeLayout.class);
      target.passport = Utils.findRequiredViewAsType(view, R.id.documentPassport, "field 'passport'", RelativeLayout.class);
      target.driversLicense = Utils.findRequiredViewAsType(view, R.id.documentDriversLicense, "field 'driversLicense'", RelativeLayout.class);
      target.foreignerCard = Utils.findRequiredViewAsType(view, R.id.documentForeignerCard, "field 'foreignerCard'", RelativeLayout.class);
      // The skip option is a TextView, unlike the four document choices.
      target.skipView = Utils.findRequiredViewAsType(view, R.id.skipDocument, "field 'skipView'", TextView.class);
   }

   @Override
   public void unbind() {
      IdentificationDocumentTypeFragment target = this.target;
      // All five fields are nulled before the parent binder unbinds its own views; unbinding a
      // second time throws.
      if(target != null) {
         this.target = null;
         target.identityCard = null;
         target.passport = null;
         target.driversLicense = null;
         target.foreignerCard = null;
         target.skipView = null;
         super.unbind();
      } else {
         throw new IllegalStateException("Bindings already cleared.");
      }
   }
}
