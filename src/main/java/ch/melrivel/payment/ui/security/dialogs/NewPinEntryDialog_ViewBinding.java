/*
 * Binding class for NewPinEntryDialog. The constructor finds the verify button and both PIN inputs
 * in the given view and assigns them to the dialog's fields; unbind sets them back to null. The
 * lookups are required, so a missing id or a wrong view type fails at bind time, and unbind works
 * once only.
 */
package ch.melrivel.payment.ui.security.dialogs;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ch.melrivel.payment.R;

import com.google.android.material.textfield.TextInputLayout;

public final class NewPinEntryDialog_ViewBinding implements Unbinder {
  private NewPinEntryDialog target;

  @UiThread
  public NewPinEntryDialog_ViewBinding(NewPinEntryDialog target, View source) {
    this.target = target;

    // Fails with an error naming the field if the id is missing or the view has another type.
    target.verifyButton = Utils.findRequiredViewAsType(source, R.id.verifyButton, "field 'verifyButton'", Button.class);
    target.newPinInput = Utils.findRequiredViewAsType(source, R.id.newPinInput, "field 'newPinInput'", TextInputLayout.class);
    target.newPinConfirmInput = Utils.findRequiredViewAsType(source, R.id.newPinConfirmationInput, "field 'newPinConfirmInput'", TextInputLayout.class);
  }

  @Override
  @CallSuper
  public final void unbind() {
    NewPinEntryDialog target = this.target;
    // The target is cleared first, so a second unbind is detected and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.verifyButton = null;
    target.newPinInput = null;
    target.newPinConfirmInput = null;
  }
}
