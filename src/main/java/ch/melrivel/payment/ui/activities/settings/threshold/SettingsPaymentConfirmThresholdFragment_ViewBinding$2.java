/*
 * Debounced listener attached to the buttonConfirmThreshold30 view; it casts the clicked view to
 * Button and passes it to the fragment's shared onButtonClicked handler, throwing a descriptive
 * exception if it is not a Button.
 */
package ch.melrivel.payment.ui.activities.settings.threshold;

import android.view.View;
import android.widget.Button;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

final class SettingsPaymentConfirmThresholdFragment_ViewBinding$2 extends DebouncingOnClickListener {
  private SettingsPaymentConfirmThresholdFragment target;

  SettingsPaymentConfirmThresholdFragment_ViewBinding$2(
      SettingsPaymentConfirmThresholdFragment fragment) {
    target = fragment;
  }

  @Override
  public final void doClick(View view) {
    target.onButtonClicked(Utils.castParam(view, "doClick", 0, "onButtonClicked", 0, Button.class));
  }
}
