/*
 * Finds the PIN entry dialog's views in a source view and stores them on the dialog, and unbind
 * clears them again; a binder instance can be unbound only once.
 */
package ch.melrivel.payment.ui.security.dialogs.pinentry;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ch.melrivel.payment.R;

import com.google.android.material.textfield.TextInputLayout;

/**
 * ButterKnife binder for PinEntryDialog; the PIN field and the biometric check box are optional
 * (nullable fields), the other views required.
 */
public class PinEntryDialog_ViewBinding implements Unbinder {
  private PinEntryDialog target;

  @UiThread
  public PinEntryDialog_ViewBinding(PinEntryDialog target, View source) {
    this.target = target;

    // Required lookups throw, naming the field, when the id is absent from the layout.
    target.okButton = Utils.findRequiredViewAsType(source, R.id.okButton, "field 'okButton'", Button.class);
    target.forgotPinButton = Utils.findRequiredViewAsType(source, R.id.forgotPinButton, "field 'forgotPinButton'", Button.class);
    // Optional lookups return null for a missing id, and these two go through the dialog's setters
    // rather than direct field writes.
    target.setPinInput(Utils.findOptionalViewAsType(source, R.id.pinInput, "field 'pinInput'", TextInputLayout.class));
    target.setCbUseBiometric(Utils.findOptionalViewAsType(source, R.id.cbUseBiometric, "field 'cbUseBiometric'", CheckBox.class));
    target.descriptionTextView = Utils.findRequiredViewAsType(source, R.id.description, "field 'descriptionTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PinEntryDialog target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.okButton = null;
    target.forgotPinButton = null;
    target.setPinInput(null);
    target.setCbUseBiometric(null);
    target.descriptionTextView = null;
  }
}
