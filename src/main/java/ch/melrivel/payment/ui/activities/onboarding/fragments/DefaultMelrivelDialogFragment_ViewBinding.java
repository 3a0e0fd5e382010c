/*
 * Binds all seven view fields of the base onboarding dialog from its root view and sets them back
 * to null on unbind. Every lookup is required, so the base layout must contain each id with a view
 * of the declared type. A missing or mistyped view fails binding with an exception that names the
 * field. The dialog uses these fields without null checks in onViewCreated and setListeners.
 */
package ch.melrivel.payment.ui.activities.onboarding.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ch.melrivel.payment.R;

public class DefaultMelrivelDialogFragment_ViewBinding implements Unbinder {
  private DefaultMelrivelDialogFragment target;

  public DefaultMelrivelDialogFragment_ViewBinding(DefaultMelrivelDialogFragment target, View source) {
    this.target = target;

    // The description string is what appears in the error message if this lookup fails.
    target.baseLayout = Utils.findRequiredViewAsType(source, R.id.fragmentDialogBaseLayout, "field 'baseLayout'", RelativeLayout.class);
    target.titleImage = Utils.findRequiredViewAsType(source, R.id.titleImage, "field 'titleImage'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.holder_title, "field 'title'", TextView.class);
    target.bodyText = Utils.findRequiredViewAsType(source, R.id.holder_body_text, "field 'bodyText'", TextView.class);
    target.buttons = Utils.findRequiredViewAsType(source, R.id.buttonsHolder, "field 'buttons'", LinearLayout.class);
    target.cancelButton = Utils.findRequiredViewAsType(source, R.id.cancelButton, "field 'cancelButton'", Button.class);
    target.continueButton = Utils.findRequiredViewAsType(source, R.id.continueButton, "field 'continueButton'", Button.class);
  }

  @Override
  public void unbind() {
    DefaultMelrivelDialogFragment target = this.target;
    // unbind may run only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseLayout = null;
    target.titleImage = null;
    target.title = null;
    target.bodyText = null;
    target.buttons = null;
    target.cancelButton = null;
    target.continueButton = null;
  }
}
