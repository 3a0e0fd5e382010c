/*
 * Click listener bound to one PartnerBankResponse. Any click passes that same response to the
 * activity's onBankSelected, whatever view was clicked.
 */
package internal;

import android.view.View;

import ch.melrivel.issuing.walletapp.model.PartnerBankResponse;
import ch.melrivel.payment.ui.activities.loadmoney.accounts.LoadMoneyAccountsActivity;

public final class PartnerBankClickListener implements View.OnClickListener {
   private LoadMoneyAccountsActivity activity;
   private PartnerBankResponse response;

   public PartnerBankClickListener(LoadMoneyAccountsActivity activity, PartnerBankResponse response) {
      this.activity = activity;
      this.response = response;
   }

   @Override
   public final void onClick(View view) {
      this.activity.onBankSelected(this.response);
   }
}
