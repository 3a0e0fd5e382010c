/*
 * Checked-change listener that passes the new checked state to the static onConditionsChecked
 * handler, along with the fragment given at construction, each time the button is toggled; which
 * button changed is not passed on.
 */
package o;

import android.widget.CompoundButton;

import ch.melrivel.payment.ui.activities.loadmoney.lsvlight.fragments.LsvLightRegistrationConditionsFragment;

public final class ConditionsCheckedListener implements CompoundButton.OnCheckedChangeListener {
   private LsvLightRegistrationConditionsFragment fragment;

   public ConditionsCheckedListener(LsvLightRegistrationConditionsFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
      LsvLightRegistrationConditionsFragment.onConditionsChecked(this.fragment, isChecked);
   }
}
