/*
 * Holds the views of one partner bank row in the bank list: the clickable row, its title and its
 * logo.
 */
package ch.melrivel.payment.ui.activities.loadmoney.accounts;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import ch.melrivel.payment.R;
import ch.melrivel.payment.ui.components.BaseViewHolder;

public class BankViewHolder extends BaseViewHolder {

    /**
     * The whole row view, kept so that a click listener can be attached to the full item.
     */
    @BindView(R.id.load_money_rl_list_item_partner_bank)
    public View bankItem;

    @BindView(R.id.load_money_tv_list_item_partner_bank_title)
    public TextView title;

    @BindView(R.id.load_money_iv_list_item_partner_bank_logo)
    public ImageView bankLogo;

    public BankViewHolder(View view) {
        super(view);
    }
}
