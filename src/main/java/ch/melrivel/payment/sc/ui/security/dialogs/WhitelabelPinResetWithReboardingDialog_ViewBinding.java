/*
 * Binds the button pair of the PIN reset dialog with reboarding from its view tree and releases it
 * on unbind.
 */
package ch.melrivel.payment.sc.ui.security.dialogs;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ch.melrivel.payment.R;
import ch.melrivel.payment.ui.components.buttons.TwoButtons;

public final class WhitelabelPinResetWithReboardingDialog_ViewBinding implements Unbinder {
  private WhitelabelPinResetWithReboardingDialog target;

  @UiThread
  public WhitelabelPinResetWithReboardingDialog_ViewBinding(WhitelabelPinResetWithReboardingDialog target,
      View source) {
    this.target = target;

    // The lookup fails if the tree has no view with this id or if that view is not a TwoButtons.
    target.buttons = Utils.findRequiredViewAsType(source, R.id.pinResetTwoButtons, "field 'buttons'", TwoButtons.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WhitelabelPinResetWithReboardingDialog target = this.target;
    // Unbind works only once: the first call nulls target, and any later call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buttons = null;
  }
}
