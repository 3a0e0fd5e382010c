/*
 * Binds the four PIN-change views of a ChangePinActivity layout to the activity's fields. It
 * clears them again on unbind, before releasing the NavigationBaseActivity bindings handled
 * through super.
 */
package ch.melrivel.payment.ui.activities.settings.changepin;

import android.view.View;
import android.widget.Button;

import butterknife.internal.Utils;

import ch.melrivel.payment.R;
import ch.melrivel.payment.ui.activities.navigation.NavigationBaseActivity_ViewBinding;

import com.google.android.material.textfield.TextInputLayout;

public class ChangePinActivity_ViewBinding extends NavigationBaseActivity_ViewBinding {
  private ChangePinActivity target;

  public ChangePinActivity_ViewBinding(ChangePinActivity target) {
    // With no root view given, it uses the window's decor view, so the whole activity layout is
    // searched.
    this(target, target.getWindow().getDecorView());
  }

  public ChangePinActivity_ViewBinding(ChangePinActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws at construction if the id is missing or the view has another type,
    // quoting the field name in the message.
    target.oldPinInput = Utils.findRequiredViewAsType(source, R.id.oldPinInput, "field 'oldPinInput'", TextInputLayout.class);
    target.newPinInput = Utils.findRequiredViewAsType(source, R.id.newPinInput, "field 'newPinInput'", TextInputLayout.class);
    target.confirmNewPinInput = Utils.findRequiredViewAsType(source, R.id.confirmNewPinInput, "field 'confirmNewPinInput'", TextInputLayout.class);
    // The savePinButton field is filled from the changePinButton id, so the layout must keep that
    // id.
    target.savePinButton = Utils.findRequiredViewAsType(source, R.id.changePinButton, "field 'savePinButton'", Button.class);
  }

  @Override
  public void unbind() {
    ChangePinActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.oldPinInput = null;
    target.newPinInput = null;
    target.confirmNewPinInput = null;
    target.savePinButton = null;

    super.unbind();
  }
}
