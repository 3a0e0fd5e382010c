/*
 * Connects the fragment's view fields to the inflated layout and later clears them. The
 * constructor looks up each view by its ID under the given root and assigns it to the matching
 * field. findRequiredViewAsType throws when a view is missing or has another type, and it names
 * the field in the message. unbind can succeed once per binding: it drops the fragment reference
 * first, so a second call throws IllegalStateException, and then it nulls every view field.
 */
package ch.melrivel.payment.ui.activities.transactions.details.fragments;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ch.melrivel.payment.R;
import ch.melrivel.payment.ui.components.styleguide.list.List6;

public class TransactionDetailGenericFragment_ViewBinding implements Unbinder
{

    /**
     * Set by the constructor and held until unbind, which sets it to null to mark the binding as
     * cleared.
     */
    private TransactionDetailGenericFragment target;

    /**
     * view must be the root that contains every ID below; a missing ID stops the binding at that
     * field with an exception, so fields assigned earlier stay set and later ones stay unset.
     */
    public TransactionDetailGenericFragment_ViewBinding(TransactionDetailGenericFragment target, View view)
    {
        this.target = target;

        // The quoted field description is used only in the error message for a missing or
        // wrong-typed view.
        target.transactionDetailsMerchant = Utils.findRequiredViewAsType(view, R.id.transaction_details_merchant, "field 'transactionDetailsMerchant'", TextView.class);
        target.transactionDetailsEntriesInfo = Utils.findRequiredViewAsType(view, R.id.transaction_details_entries_info, "field 'transactionDetailsEntriesInfo'", TextView.class);
        target.transactionsContainer = Utils.findRequiredViewAsType(view, R.id.transaction_details_transaction_container, "field 'transactionsContainer'", LinearLayout.class);
        target.couponsTitle = Utils.findRequiredViewAsType(view, R.id.coupons_title, "field 'couponsTitle'", TextView.class);
        target.couponsList = Utils.findRequiredViewAsType(view, R.id.coupons_list, "field 'couponsList'", RecyclerView.class);
        target.stampCardsTitle = Utils.findRequiredViewAsType(view, R.id.stamp_cards_title, "field 'stampCardsTitle'", TextView.class);
        target.stampCardsList = Utils.findRequiredViewAsType(view, R.id.stamp_cards_list, "field 'stampCardsList'", RecyclerView.class);
        target.detailsImageView = Utils.findRequiredViewAsType(view, R.id.transaction_details_image, "field 'detailsImageView'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(view, R.id.transaction_details_title, "field 'title'", TextView.class);
        target.titleSbsDetails = Utils.findRequiredViewAsType(view, R.id.transaction_sbs_details_title, "field 'titleSbsDetails'", TextView.class);
        target.linkSbsDetails = Utils.findRequiredViewAsType(view, R.id.transaction_sbs_details_link, "field 'linkSbsDetails'", TextView.class);
        target.linearLayoutRoot = Utils.findRequiredViewAsType(view, R.id.linearLayoutRoot, "field 'linearLayoutRoot'", ViewGroup.class);
        target.transactionImageHolder = Utils.findRequiredViewAsType(view, R.id.transactionImageHolder, "field 'transactionImageHolder'", ViewGroup.class);
        target.dateTime = Utils.findRequiredViewAsType(view, R.id.transaction_details_date_time, "field 'dateTime'", List6.class);
        target.paymentWaitingStatus = Utils.findRequiredViewAsType(view, R.id.transaction_details_payment_waiting_status, "field 'paymentWaitingStatus'", List6.class);
        target.melrivelBenefit = Utils.findRequiredViewAsType(view, R.id.transaction_details_melrivel_benefit, "field 'melrivelBenefit'", List6.class);
        target.totalAmount = Utils.findRequiredViewAsType(view, R.id.transaction_details_total, "field 'totalAmount'", List6.class);
        target.uof = Utils.findRequiredViewAsType(view, R.id.transaction_details_uof, "field 'uof'", List6.class);
        target.iban = Utils.findRequiredViewAsType(view, R.id.transaction_details_iban, "field 'iban'", List6.class);
        target.transactionDetailsNumber = Utils.findRequiredViewAsType(view, R.id.transaction_details_nr, "field 'transactionDetailsNumber'", List6.class);
        target.transactionDetailsOrderID = Utils.findRequiredViewAsType(view, R.id.transaction_details_orderID, "field 'transactionDetailsOrderID'", List6.class);
        target.transactionDetailsMerchantBranch = Utils.findRequiredViewAsType(view, R.id.transaction_details_merchant_branch, "field 'transactionDetailsMerchantBranch'", TextView.class);
        target.transactionSplitAmountButton = Utils.findRequiredViewAsType(view, R.id.transactionSplitAmountButton, "field 'transactionSplitAmountButton'", Button.class);
    }

    @Override
    public void unbind()
    {
        // Copying the field to a local lets the method null the field first and still clear the
        // views through the copy.
        TransactionDetailGenericFragment target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field is set to null, so any view method called on the fragment after unbind
        // throws a NullPointerException, except setMelrivelBenefit, which checks for null.
        target.transactionDetailsMerchant = null;
        target.transactionDetailsEntriesInfo = null;
        target.transactionsContainer = null;
        target.couponsTitle = null;
        target.couponsList = null;
        target.stampCardsTitle = null;
        target.stampCardsList = null;
        target.detailsImageView = null;
        target.title = null;
        target.titleSbsDetails = null;
        target.linkSbsDetails = null;
        target.linearLayoutRoot = null;
        target.transactionImageHolder = null;
        target.dateTime = null;
        target.paymentWaitingStatus = null;
        target.melrivelBenefit = null;
        target.totalAmount = null;
        target.uof = null;
        target.iban = null;
        target.transactionDetailsNumber = null;
        target.transactionDetailsOrderID = null;
        target.transactionDetailsMerchantBranch = null;
        target.transactionSplitAmountButton = null;
    }
}
