/*
 * Connects the fragment's view fields to the widgets of its inflated layout and clears them again.
 * The constructor looks up each id and assigns the typed widget to the matching field. Every
 * lookup is required, failing when the id is absent or the view has another type, except the state
 * icon. unbind nulls all the fields along with the target. A second call to unbind throws.
 */
package ch.melrivel.payment.ui.activities.transactions.details.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ch.melrivel.payment.R;
import ch.melrivel.payment.ui.components.buttons.TwoButtons;
import ch.melrivel.payment.ui.components.contact.ContactView;
import ch.melrivel.payment.ui.components.p2pattachment.P2PAttachmentView;

public class TransactionDetailP2PBaseFragment_ViewBinding implements Unbinder {
    /**
     * target holds the fragment while it is bound and doubles as the bound flag, since unbind sets
     * it to null.
     */
    private TransactionDetailP2PBaseFragment target;

    public TransactionDetailP2PBaseFragment_ViewBinding(TransactionDetailP2PBaseFragment transactionDetailP2PBaseFragment, View view) {
        this.target = transactionDetailP2PBaseFragment;
        transactionDetailP2PBaseFragment.imgSenderImage = Utils.findRequiredViewAsType(view, R.id.transaction_details_p2p_image, "field 'imgSenderImage'", P2PAttachmentView.class);
        transactionDetailP2PBaseFragment.txtTitleTransaction = Utils.findRequiredViewAsType(view, R.id.transaction_details_p2p_txt_title_transaction, "field 'txtTitleTransaction'", TextView.class);
        transactionDetailP2PBaseFragment.contactView = Utils.findRequiredViewAsType(view, R.id.transaction_details_p2p_contact, "field 'contactView'", ContactView.class);
        transactionDetailP2PBaseFragment.txtAmount = Utils.findRequiredViewAsType(view, R.id.transaction_details_p2p_txt_amount, "field 'txtAmount'", TextView.class);
        transactionDetailP2PBaseFragment.txtSenderMessage = Utils.findRequiredViewAsType(view, R.id.transaction_details_p2p_txt_message_sender, "field 'txtSenderMessage'", TextView.class);
        transactionDetailP2PBaseFragment.addNumberAsAContactButton = Utils.findRequiredViewAsType(view, R.id.transaction_details_add_number_as_a_contact_button, "field 'addNumberAsAContactButton'", Button.class);
        transactionDetailP2PBaseFragment.txtReceiverMessage = Utils.findRequiredViewAsType(view, R.id.transaction_details_p2p_txt_message_receiver, "field 'txtReceiverMessage'", TextView.class);
        // This lookup is optional, so a layout without this id leaves imgTransactionState null.
        // setStatusIcon rejects that case, while resetViews tolerates it.
        transactionDetailP2PBaseFragment.imgTransactionState = Utils.findOptionalViewAsType(view, R.id.transaction_details_p2p_img_icon_state, "field 'imgTransactionState'", ImageView.class);
        transactionDetailP2PBaseFragment.txtDateInformation = Utils.findRequiredViewAsType(view, R.id.transaction_details_p2p_txt_date, "field 'txtDateInformation'", TextView.class);
        transactionDetailP2PBaseFragment.txtMessageState = Utils.findRequiredViewAsType(view, R.id.transaction_details_p2p_txt_message_state, "field 'txtMessageState'", TextView.class);
        transactionDetailP2PBaseFragment.answerButtons = Utils.findRequiredViewAsType(view, R.id.answerButtons, "field 'answerButtons'", TwoButtons.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        // target is cleared before the fields, so any later unbind finds null and reaches the
        // IllegalStateException below.
        TransactionDetailP2PBaseFragment transactionDetailP2PBaseFragment = this.target;
        if (transactionDetailP2PBaseFragment != null) {
            this.target = null;
            // Nulling the fields stops the fragment from holding widgets of a view that has been
            // torn down. A field read after unbind is therefore null.
            transactionDetailP2PBaseFragment.imgSenderImage = null;
            transactionDetailP2PBaseFragment.txtTitleTransaction = null;
            transactionDetailP2PBaseFragment.contactView = null;
            transactionDetailP2PBaseFragment.txtAmount = null;
            transactionDetailP2PBaseFragment.txtSenderMessage = null;
            transactionDetailP2PBaseFragment.addNumberAsAContactButton = null;
            transactionDetailP2PBaseFragment.txtReceiverMessage = null;
            transactionDetailP2PBaseFragment.imgTransactionState = null;
            transactionDetailP2PBaseFragment.txtDateInformation = null;
            transactionDetailP2PBaseFragment.txtMessageState = null;
            transactionDetailP2PBaseFragment.answerButtons = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
