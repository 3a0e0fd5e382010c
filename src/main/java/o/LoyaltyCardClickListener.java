/*
 * When the view is clicked, calls onActivateClicked on the loyalty card activate fragment's
 * presenter.
 */
package o;

import android.view.View;

import ch.melrivel.payment.ui.activities.loyaltycards.LoyaltyCardActivateFragment;

public final class LoyaltyCardClickListener implements View.OnClickListener {
  private LoyaltyCardActivateFragment fragment;

  @Override public final void onClick(View view) {
    fragment.presenter.onActivateClicked();
  }

  public LoyaltyCardClickListener(LoyaltyCardActivateFragment fragment) {
    this.fragment = fragment;
  }
}
