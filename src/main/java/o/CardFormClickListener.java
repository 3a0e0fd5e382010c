/*
 * Click listener that forwards each click to the static onCardFormClicked handler, passing the
 * fragment it was built with; the clicked view is not passed on.
 */
package o;

import android.view.View;

import ch.melrivel.payment.ui.activities.loadmoney.lsvlight.fragments.LsvLightRegistrationCardFormFragment;

public final class CardFormClickListener implements View.OnClickListener {
   private LsvLightRegistrationCardFormFragment fragment;

   public CardFormClickListener(LsvLightRegistrationCardFormFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      LsvLightRegistrationCardFormFragment.onCardFormClicked(this.fragment);
   }
}
