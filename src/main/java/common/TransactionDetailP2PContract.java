/*
 * Defines the person-to-person detail. The screen attaches a DetailView, hands the presenter the
 * order and asks it to load. The presenter answers with one of the state methods plus the contact,
 * amount, message and attachment setters, and detachView ends its link to the view.
 */
package common;

import android.view.View;

import ch.melrivel.payment.dataaccess.contacts.dto.ContactDetailsDto;
import ch.melrivel.payment.ui.components.p2pattachment.P2PAttachment;
import ch.melrivel.payment.ui.components.p2pattachment.P2PAttachmentView;
import ch.melrivel.walletapp.lib.modules.orderprocessing.models.OrderDetails;

/**
 * The detail of a person-to-person transaction: the presenter loads the order it is given and
 * fills the view; the answer buttons carry tags that tell the presenter which action was clicked.
 */
public interface TransactionDetailP2PContract {

    /**
     * Extending View.OnClickListener lets the same presenter object be set on the buttons
     * directly.
     */
    interface Presenter extends View.OnClickListener {
        void attachView(DetailView view);

        void detachView();

        void setOrderDetails(OrderDetails orderDetails);

        void loadDetails();

        void onContactsPermissionGranted();
    }

    interface DetailView {
        /**
         * Each state method takes the date text shown with that state.
         */
        void showAcceptedState(String date);

        void showRejectedState(String date);

        void showDeniedStateWithoutActions(String date);

        void showAuthorizationDeclinedState(String date);

        void showFailedState(String date);

        void showCompletedState(String date);

        void setTitle(int title);

        void setContact(ContactDetailsDto contact);

        void setAmount(String amount);

        void setSenderMessage(String message);

        void setReceiverMessage(String message);

        void setAttachment(P2PAttachment attachment, int mask, P2PAttachmentView.AttachmentLoadedListener listener);

        /**
         * The two runnables are what the dialog's positive and negative buttons run.
         */
        void showConfirmationDialog(String title, String message, String positiveButton, String negativeButton,
                Runnable onPositive, Runnable onNegative);

        void showInfoDialog(String title, String message, String buttonText);

        void openLoadMoneyOverview();

        void close();

        void showNotificationInfo();

        void dispatchPrimaryAction();

        void dispatchSecondaryAction();

        void showBadConnectivityError();
    }
}
