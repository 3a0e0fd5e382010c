/*
 * Click listener that forwards any click to the held fragment's presenter as onCardClicked.
 */
package o;

import android.view.View;

import ch.melrivel.payment.ui.activities.loyaltycards.details.WalletDetailCardBaseFragment;

public final class WalletCardClickListener implements View.OnClickListener {
   private WalletDetailCardBaseFragment fragment;

   @Override
   public final void onClick(View v) {
      // The presenter is read on each click, so it must be set by the first click.
      this.fragment.presenter.onCardClicked();
   }

   public WalletCardClickListener(WalletDetailCardBaseFragment fragment) {
      this.fragment = fragment;
   }
}
