/*
 * Binds the views of one selected-contact row in the P2P list: a remove button, the contact view,
 * a split amount input and an exclusion message. Every lookup is required and typed, so Butter
 * Knife throws if the layout lacks an id or has a different view class there. Unbind nulls all
 * five fields and clears target.
 */
package ch.melrivel.payment.ui.activities.p2p.selectedcontactlist;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ch.melrivel.payment.R;
import ch.melrivel.payment.ui.components.amountfields.AmountTextInputEditText;
import ch.melrivel.payment.ui.components.contact.ContactView;

import com.google.android.material.textfield.TextInputLayout;

public final class P2PSelectedContactViewHolder_ViewBinding implements Unbinder {
  private P2PSelectedContactViewHolder target;

  public P2PSelectedContactViewHolder_ViewBinding(P2PSelectedContactViewHolder target,
      View source) {
    this.target = target;

    target.removeContactButton = Utils.findRequiredViewAsType(source, R.id.removeContactButton, "field 'removeContactButton'", ImageButton.class);
    target.contactView = Utils.findRequiredViewAsType(source, R.id.contactView, "field 'contactView'", ContactView.class);
    // The amount edit text and its TextInputLayout are bound as two separate fields, each from its
    // own id.
    target.splitAmountEditText = Utils.findRequiredViewAsType(source, R.id.splitAmountEditText, "field 'splitAmountEditText'", AmountTextInputEditText.class);
    target.splitAmountInput = Utils.findRequiredViewAsType(source, R.id.splitAmountInput, "field 'splitAmountInput'", TextInputLayout.class);
    target.excludeMyselfMessage = Utils.findRequiredViewAsType(source, R.id.excludeMyselfMessage, "field 'excludeMyselfMessage'", TextView.class);
  }

  @Override
  public void unbind() {
    P2PSelectedContactViewHolder target = this.target;
    // Once cleared, the binding cannot be reused; calling unbind again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.removeContactButton = null;
    target.contactView = null;
    target.splitAmountEditText = null;
    target.splitAmountInput = null;
    target.excludeMyselfMessage = null;
  }
}
