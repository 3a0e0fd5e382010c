/*
 * Binding class for OneTimePinEntryDialog. The constructor finds the OK button, the PIN input and
 * the forgot button and assigns them to the dialog's fields; unbind sets them back to null. The
 * required lookups fail at bind time on a missing id or a wrong type.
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

public class OneTimePinEntryDialog_ViewBinding implements Unbinder {
  private OneTimePinEntryDialog target;

  @UiThread
  public OneTimePinEntryDialog_ViewBinding(OneTimePinEntryDialog target, View source) {
    this.target = target;

    target.okButton = Utils.findRequiredViewAsType(source, R.id.okButton, "field 'okButton'", Button.class);
    target.pinInput = Utils.findRequiredViewAsType(source, R.id.pinInput, "field 'pinInput'", TextInputLayout.class);
    target.forgotPinButton = Utils.findRequiredViewAsType(source, R.id.forgotPinButton, "field 'forgotPinButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OneTimePinEntryDialog target = this.target;
    // The target is cleared before the fields, so a repeated unbind throws and doesn't act on a
    // released dialog.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.okButton = null;
    target.pinInput = null;
    target.forgotPinButton = null;
  }
}
