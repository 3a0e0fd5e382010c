/*
 * Forwards every selection change in a RadioGroup to the credit card settings activity so that it
 * re-runs checkConditionsMet; the group and the checked id are ignored.
 */
package internal;

import android.widget.RadioGroup;

import ch.melrivel.payment.sc.ui.activities.settings.SettingsCreateCreditCardActivity;

public final class CreateCreditCardCheckedChangeListener implements RadioGroup.OnCheckedChangeListener {
   private SettingsCreateCreditCardActivity activity;

   public CreateCreditCardCheckedChangeListener(SettingsCreateCreditCardActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onCheckedChanged(RadioGroup group, int checkedId) {
      this.activity.checkConditionsMet();
   }
}
