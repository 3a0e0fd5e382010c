/*
 * Binds the lock screen dialog's button pair from its view tree and clears it again on unbind.
 */
package ch.melrivel.payment.sc.ui.security.dialogs;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ch.melrivel.payment.R;
import ch.melrivel.payment.ui.components.buttons.TwoButtons;

public final class WhitelabelLockScreenDialog_ViewBinding implements Unbinder {
  private WhitelabelLockScreenDialog target;

  @UiThread
  public WhitelabelLockScreenDialog_ViewBinding(WhitelabelLockScreenDialog target, View source) {
    this.target = target;

    target.buttons = Utils.findRequiredViewAsType(source, R.id.securityButtons, "field 'buttons'", TwoButtons.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WhitelabelLockScreenDialog target = this.target;
    // A second unbind throws, because the first call nulls target. Nulling target also drops the
    // reference to the dialog.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buttons = null;
  }
}
