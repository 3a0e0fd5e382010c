/*
 * Binds the manual code fragment's code input layout and code button onto its fields by id, and
 * nulls both on unbind. No click handler is attached here.
 */
package ch.melrivel.payment.ui.activities.payment.type.fragments;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ch.melrivel.payment.R;

import com.google.android.material.textfield.TextInputLayout;

public final class ManualCodePaymentTypeFragment_ViewBinding implements Unbinder {
  private ManualCodePaymentTypeFragment target;

  public ManualCodePaymentTypeFragment_ViewBinding(ManualCodePaymentTypeFragment target,
      View source) {
    this.target = target;

    target.codeInputField = Utils.findRequiredViewAsType(source, R.id.codeInput, "field 'codeInputField'", TextInputLayout.class);
    target.codeButton = Utils.findRequiredViewAsType(source, R.id.codeButton, "field 'codeButton'", Button.class);
  }

  @Override
  public void unbind() {
    ManualCodePaymentTypeFragment target = this.target;
    // Throws if unbind is called twice, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.codeInputField = null;
    target.codeButton = null;
  }
}
