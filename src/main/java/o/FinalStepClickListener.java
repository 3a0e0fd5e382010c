/*
 * Click listener that calls FinalStepActivity.onNavigationEvent with its stored activity on every
 * click, ignoring the clicked view.
 */
package o;

import android.view.View;

import ch.melrivel.payment.sc.ui.activities.FinalStepActivity;

public final class FinalStepClickListener implements View.OnClickListener {
   private FinalStepActivity activity;

   public FinalStepClickListener(FinalStepActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      FinalStepActivity.onNavigationEvent(this.activity);
   }
}
