/*
 * Binds the remove button and status switch into the base fragment and clears them on unbind;
 * subclass bindings call this constructor first and this unbind last.
 */
package ch.melrivel.payment.ui.activities.loyaltycards.details;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ch.melrivel.payment.R;

@SuppressWarnings("unchecked")
public class WalletDetailCardBaseFragment_ViewBinding implements Unbinder {
  private WalletDetailCardBaseFragment target;

  public WalletDetailCardBaseFragment_ViewBinding(WalletDetailCardBaseFragment target,
      View source) {
    this.target = target;

    // Each required lookup throws if the id is absent or has the wrong type, so the layouts of
    // both subclasses must contain both views.
    target.removeButton = Utils.findRequiredViewAsType(source, R.id.removeButton, "field 'removeButton'", Button.class);
    target.switchStatusToggle = Utils.findRequiredViewAsType(source, R.id.statusSwitch, "field 'switchStatusToggle'", SwitchCompat.class);
  }

  @Override
  public void unbind() {
    WalletDetailCardBaseFragment target = this.target;
    // Clearing the target before the fields makes a second unbind throw instead of running
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.removeButton = null;
    target.switchStatusToggle = null;
  }
}
