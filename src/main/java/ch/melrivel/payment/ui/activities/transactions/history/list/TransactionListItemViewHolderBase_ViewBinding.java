/*
 * Binds the views every transaction history row shares, such as timestamp, merchant name, state,
 * amount and icons, onto a TransactionListItemViewHolderBase. It is not final: the group and
 * single-item bindings extend it, call this constructor before binding their own fields and call
 * this unbind after clearing theirs, so shared fields are set first and released last.
 */
package ch.melrivel.payment.ui.activities.transactions.history.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ch.melrivel.payment.R;

public class TransactionListItemViewHolderBase_ViewBinding implements Unbinder {
    /**
     * Private, so subclasses hold a separately typed reference to the same holder and each checks
     * only its own for a repeated unbind.
     */
    private TransactionListItemViewHolderBase target;

    public TransactionListItemViewHolderBase_ViewBinding(TransactionListItemViewHolderBase target, View source) {
        this.target = target;

        target.timestamp = Utils.findRequiredViewAsType(source, R.id.transaction_history_timestamp, "field 'timestamp'", TextView.class);
        target.hintView = Utils.findRequiredViewAsType(source, R.id.transaction_history_hint, "field 'hintView'", TextView.class);
        target.merchantName = Utils.findRequiredViewAsType(source, R.id.transaction_history_merchant, "field 'merchantName'", TextView.class);
        target.stateView = Utils.findRequiredViewAsType(source, R.id.transaction_history_state, "field 'stateView'", TextView.class);
        target.amountView = Utils.findRequiredViewAsType(source, R.id.transaction_history_amount, "field 'amountView'", TextView.class);
        // All eight lookups are required; a layout used with these holders must contain every id,
        // including the divider and second icon, or construction throws.
        target.transactionIcon = Utils.findRequiredViewAsType(source, R.id.transaction_history_icon, "field 'transactionIcon'", ImageView.class);
        target.bnplIcon = Utils.findRequiredViewAsType(source, R.id.transaction_bnpl_icon, "field 'bnplIcon'", ImageView.class);
        target.dividerImage = Utils.findRequiredViewAsType(source, R.id.transaction_history_divider, "field 'dividerImage'", ImageView.class);
    }

    @Override
    public void unbind() {
        TransactionListItemViewHolderBase target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.timestamp = null;
        target.hintView = null;
        target.merchantName = null;
        target.stateView = null;
        target.amountView = null;
        target.transactionIcon = null;
        target.bnplIcon = null;
        target.dividerImage = null;
    }
}
