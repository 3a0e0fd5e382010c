/*
 * Binds three views of the fragment's layout to its fields by id and clears those fields again on
 * unbind. findRequiredViewAsType throws if an id is missing from the source view, so a layout
 * without these views fails at bind time.
 */
package ch.melrivel.payment.ui.activities.settings.p2p;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ch.melrivel.payment.R;
import ch.melrivel.payment.ui.components.styleguide.list.ListRowAdditionalInfo;

public class SettingsP2PFragment_ViewBinding implements Unbinder {
  private SettingsP2PFragment target;

  public SettingsP2PFragment_ViewBinding(SettingsP2PFragment target, View source) {
    this.target = target;

    target.activateButton = Utils.findRequiredViewAsType(source, R.id.activateButton, "field 'activateButton'", Button.class);
    target.alreadyOnText = Utils.findRequiredViewAsType(source, R.id.alreadyOnText, "field 'alreadyOnText'", TextView.class);
    target.state = Utils.findRequiredViewAsType(source, R.id.p2pState, "field 'state'", ListRowAdditionalInfo.class);
  }

  @Override
  public void unbind() {
    SettingsP2PFragment target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activateButton = null;
    target.alreadyOnText = null;
    target.state = null;
  }
}
