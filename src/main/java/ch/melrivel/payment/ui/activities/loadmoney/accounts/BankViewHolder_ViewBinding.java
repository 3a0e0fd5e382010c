/*
 * Looks up the three row views of a BankViewHolder when it is bound and clears them on unbind.
 */
package ch.melrivel.payment.ui.activities.loadmoney.accounts;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ch.melrivel.payment.R;

public class BankViewHolder_ViewBinding implements Unbinder {
    private BankViewHolder target;

    public BankViewHolder_ViewBinding(BankViewHolder target, View source) {
        this.target = target;

        // The row is bound as a plain View, so no type check is done, while title and logo must be
        // a TextView and an ImageView; any missing id throws at bind time.
        target.bankItem = Utils.findRequiredView(source, R.id.load_money_rl_list_item_partner_bank, "field 'bankItem'");
        target.title = Utils.findRequiredViewAsType(source, R.id.load_money_tv_list_item_partner_bank_title, "field 'title'", TextView.class);
        target.bankLogo = Utils.findRequiredViewAsType(source, R.id.load_money_iv_list_item_partner_bank_logo, "field 'bankLogo'", ImageView.class);
    }

    @Override
    public void unbind() {
        BankViewHolder target = this.target;
        // A second unbind throws, because target has already been set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Fields are cleared so the holder keeps no views after unbind.
        target.bankItem = null;
        target.title = null;
        target.bankLogo = null;
    }
}
