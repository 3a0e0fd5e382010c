/*
 * Binds the security contact fragment's submit button and text input layout from its view, and
 * clears both on unbind. Both lookups are required, so a layout missing either id fails while the
 * binding is built; no click listeners are set here.
 */
package ch.melrivel.payment.ui.activities.settings.security.contact;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ch.melrivel.payment.R;

import com.google.android.material.textfield.TextInputLayout;

public final class SettingsSecurityContactFragment_ViewBinding implements Unbinder {
  private SettingsSecurityContactFragment target;

  public SettingsSecurityContactFragment_ViewBinding(SettingsSecurityContactFragment target,
      View source) {
    this.target = target;

    target.buttonSubmit = Utils.findRequiredViewAsType(source, R.id.securityContactComplete, "field 'buttonSubmit'", Button.class);
    target.securityContactInput = Utils.findRequiredViewAsType(source, R.id.securityContactInput, "field 'securityContactInput'", TextInputLayout.class);
  }

  @Override
  public final void unbind() {
    SettingsSecurityContactFragment target = this.target;
    // The target is nulled before the fields, so a repeated unbind throws instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buttonSubmit = null;
    target.securityContactInput = null;
  }
}
