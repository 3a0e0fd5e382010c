/*
 * Binds the token input layout, the token field and the resend-link text to the dialog's fields by
 * id, and unbind clears them again. Each lookup fails when the view is absent or has another type.
 * The base binding covers the shared dialog views, so super runs first in the constructor and last
 * in unbind. A second unbind throws IllegalStateException.
 */
package ch.melrivel.payment.ui.activities.onboarding.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import ch.melrivel.payment.R;
import ch.melrivel.payment.ui.components.MelrivelTextInputEditText;

import com.google.android.material.textfield.TextInputLayout;

public class TokenDialogFragment_ViewBinding extends DefaultMelrivelDialogFragment_ViewBinding {
  private TokenDialogFragment target;

  public TokenDialogFragment_ViewBinding(TokenDialogFragment target, View source) {
    super(target, source);

    this.target = target;

    target.tokenInput = Utils.findRequiredViewAsType(source, R.id.tokenInput, "field 'tokenInput'", TextInputLayout.class);
    target.token = Utils.findRequiredViewAsType(source, R.id.token, "field 'token'", MelrivelTextInputEditText.class);
    target.noTextMessageReceived = Utils.findRequiredViewAsType(source, R.id.noTextMessageReceived, "field 'noTextMessageReceived'", TextView.class);
  }

  @Override
  public void unbind() {
    TokenDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tokenInput = null;
    target.token = null;
    target.noTextMessageReceived = null;

    super.unbind();
  }
}
