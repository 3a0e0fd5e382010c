/*
 * Finds the required LinearLayout limitsContainer in the inflated view and stores it on the
 * fragment, then clears it on unbind. findRequiredViewAsType throws if the id is absent or the
 * view has another type.
 */
package ch.melrivel.payment.sc.ui.fragments.settings;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ch.melrivel.payment.R;

public class SettingsLimitsFragment_ViewBinding implements Unbinder {
  private SettingsLimitsFragment target;

  public SettingsLimitsFragment_ViewBinding(SettingsLimitsFragment target, View source) {
    this.target = target;

    target.limitsContainer = Utils.findRequiredViewAsType(source, R.id.limitsContainer, "field 'limitsContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SettingsLimitsFragment target = this.target;
    // A second unbind call throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.limitsContainer = null;
  }
}
