/*
 * Shows the details of a person-to-person transaction and serves as the view side of a presenter
 * contract, with subclasses adding what differs. onViewCreated sets up the attachment view, takes
 * the two answer buttons, attaches the presenter and asks for contacts permission. Each onResume
 * clears every widget, hands the OrderDetails stored under "key_details" to the presenter and asks
 * it to load. The presenter then calls the show and set methods back to fill in state, title,
 * contact, amount, messages and attachment. The two action buttons are forwarded to the host
 * activity when it implements the host listener.
 */
package ch.melrivel.payment.ui.activities.transactions.details.fragments;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import ch.melrivel.payment.R;
import ch.melrivel.payment.business.inapplinks.AppLink;
import ch.melrivel.payment.dataaccess.contacts.dto.ContactDetailsDto;
import ch.melrivel.payment.ui.activities.base.BaseActivity;
import ch.melrivel.payment.ui.activities.notification.NotificationBaseActivity;
import ch.melrivel.payment.ui.components.buttons.TwoButtons;
import ch.melrivel.payment.ui.components.contact.ContactView;
import ch.melrivel.payment.ui.components.p2pattachment.P2PAttachment;
import ch.melrivel.payment.ui.components.p2pattachment.P2PAttachmentView;
import ch.melrivel.payment.ui.fragments.BaseFragment;
import ch.melrivel.walletapp.lib.modules.orderprocessing.models.OrderDetails;

import com.google.android.material.button.MaterialButton;

import dagger.Lazy;

import java.util.Objects;

import javax.inject.Inject;

import common.ContactClickListener;
import common.AppLinkProcessor;
import common.BaseIntentHelper;
import common.ContactsPermissionHandler;
import common.DialogHelper;
import o.ImageLoaderFactory;
import o.ImageProcessor;
import o.P2PResultIntentFactory;
import common.PermissionCallback;
import common.TransactionDetailHost;
import common.TransactionDetailP2PContract;

public abstract class TransactionDetailP2PBaseFragment<T extends TransactionDetailP2PContract.Presenter> extends BaseFragment implements TransactionDetailP2PContract.DetailView {
    /**
     * TransactionDetailP2PBaseFragment_ViewBinding assigns the BindView fields from the fragment's
     * view and nulls them on unbind. Every one is required except imgTransactionState, which can
     * be null.
     */
    @BindView(R.id.transaction_details_add_number_as_a_contact_button)
    Button addNumberAsAContactButton;
    @BindView(R.id.answerButtons)
    public TwoButtons answerButtons;
    @Inject
    public AppLinkProcessor appLinkProcessor;
    @Inject
    public BaseIntentHelper baseIntentHelper;
    @BindView(R.id.transaction_details_p2p_contact)
    ContactView contactView;
    @Inject
    public Lazy<DialogHelper> dialogHelperLazy;
    /**
     * Both buttons are taken from answerButtons in onViewCreated. resetViews needs them set, which
     * holds because onViewCreated runs before onResume.
     */
    public MaterialButton btnPrimary;
    public MaterialButton btnSecondary;
    @Inject
    public ImageLoaderFactory imageLoaderFactory;
    @Inject
    public ImageProcessor imageProcessor;
    @BindView(R.id.transaction_details_p2p_image)
    P2PAttachmentView imgSenderImage;
    @BindView(R.id.transaction_details_p2p_img_icon_state)
    ImageView imgTransactionState;
    /**
     * The listener is set only when the attaching context implements the host listener. Otherwise
     * it stays null and the two dispatch methods do nothing.
     */
    private TransactionDetailHost.Listener listener;
    @Inject
    public P2PResultIntentFactory p2pIntentHelper;
    @Inject
    public ContactsPermissionHandler permissionHandlerContacts;
    @Inject
    public T presenter;
    @BindView(R.id.transaction_details_p2p_txt_amount)
    TextView txtAmount;
    @BindView(R.id.transaction_details_p2p_txt_date)
    public TextView txtDateInformation;
    @BindView(R.id.transaction_details_p2p_txt_message_state)
    public TextView txtMessageState;
    @BindView(R.id.transaction_details_p2p_txt_message_receiver)
    TextView txtReceiverMessage;
    @BindView(R.id.transaction_details_p2p_txt_message_sender)
    TextView txtSenderMessage;
    @BindView(R.id.transaction_details_p2p_txt_title_transaction)
    TextView txtTitleTransaction;

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof TransactionDetailHost.Listener) {
            this.listener = (TransactionDetailHost.Listener) context;
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onResume() {
        super.onResume();
        // Clearing first means any field the presenter leaves untouched for this order ends up
        // blank or hidden, rather than keeping a value from an earlier load.
        resetViews();
        Bundle arguments = getArguments();
        // With no arguments the presenter gets null order details. Otherwise the serializable
        // under "key_details" is cast to OrderDetails.
        this.presenter.setOrderDetails(arguments != null ? (OrderDetails) arguments.getSerializable("key_details") : null);
        this.presenter.loadDetails();
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Two loaders are made, one scoped to the activity and one to this fragment. setAttachment
        // needs the attachment view set up this way before it can show an image.
        this.imgSenderImage.setUp(this.imageLoaderFactory.create(getActivity()), this.imageProcessor, this.dialogHelperLazy, this.imageLoaderFactory.create(this));
        this.btnSecondary = this.answerButtons.getBtnSecondary();
        this.btnPrimary = this.answerButtons.getBtnPrimary();
        this.presenter.attachView(this);
        // The host activity must be a BaseActivity for this cast. Only a grant reaches the
        // presenter, and both kinds of denial do nothing. Without permission, bindContact keeps
        // the add-contact button gone.
        this.permissionHandlerContacts.requestPermission((BaseActivity) getActivity(), new PermissionCallback() {
            @Override
            public final void onPermissionGranted() {
                TransactionDetailP2PBaseFragment.this.presenter.onContactsPermissionGranted();
            }

            @Override
            public final void onPermissionPermanentlyDenied() {
            }

            @Override
            public final void onPermissionDenied() {
            }
        });
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroyView() {
        // The presenter is detached before the superclass tears the view down, so it no longer
        // holds this view once the widgets are released.
        this.presenter.detachView();
        super.onDestroyView();
    }

    /** Called when a payment of this transaction was opened; by default nothing happens. */
    protected void onNavigated(int paymentNumber) {
    }

    /** Empties the answer the user typed; the base has none. */
    protected void clearAnswer() {
    }

    /**
     * imgTransactionState is an optional binding. requireNonNull makes a layout without the icon
     * fail here with a NullPointerException instead of skipping the icon.
     */
    protected void setStatusIcon(int i) {
        Objects.requireNonNull(this.imgTransactionState);
        this.imgTransactionState.setImageResource(i);
    }

    /**
     * Each state method sets the icon, the state text and the date. Only
     * showDeniedStateWithoutActions also hides the answer buttons.
     */
    @Override
    public void showAcceptedState(String date) {
        setStatusIcon(R.drawable.p2p_status_block_icn_accepted_black);
        this.txtMessageState.setText(R.string.pkapp_se_22_1);
        this.txtDateInformation.setText(date);
    }

    @Override
    public void showRejectedState(String date) {
        setStatusIcon(R.drawable.p2p_status_block_icn_denied_black);
        this.txtMessageState.setText(R.string.pkapp_se_25_1);
        this.txtDateInformation.setText(date);
    }

    @Override
    public void showDeniedStateWithoutActions(String date) {
        setStatusIcon(R.drawable.p2p_status_block_icn_denied_black);
        this.txtMessageState.setText(R.string.pkapp_se_18_2);
        this.txtDateInformation.setText(date);
        this.answerButtons.hideButtons();
    }

    @Override
    public void showAuthorizationDeclinedState(String date) {
        setStatusIcon(R.drawable.p2p_status_block_icn_denied_black);
        this.txtMessageState.setText(R.string.pkapp_transactionDetailP2PSend_text_authorizationDecline);
        this.txtDateInformation.setText(date);
    }

    @Override
    public void showFailedState(String date) {
        setStatusIcon(R.drawable.p2p_status_block_icn_denied_black);
        this.txtMessageState.setText(R.string.pkapp_se_28_1);
        this.txtDateInformation.setText(date);
    }

    @Override
    public final void showCompletedState(String date) {
        setStatusIcon(R.drawable.p2p_status_block_icn_accepted_black);
        this.txtMessageState.setText(R.string.pkapp_se_34_1);
        this.txtDateInformation.setText(date);
    }

    @Override
    public final void setTitle(int i) {
        this.txtTitleTransaction.setText(i);
        // The content description is the same string in lower case. getContext must be non-null
        // here, so the fragment must be attached.
        this.txtTitleTransaction.setContentDescription(getContext().getString(i).toLowerCase());
    }

    @Override
    public final void setContact(ContactDetailsDto contactDetailsDto) {
        this.contactView.setContact(contactDetailsDto);
        bindContact(contactDetailsDto);
    }

    @Override
    public final void setAmount(String amount) {
        this.txtAmount.setText(amount);
    }

    @Override
    public final void setSenderMessage(String message) {
        // i is 1 for a null or empty message. In that case the text and its parent stay gone, as
        // resetViews left them. Otherwise both are made visible, since 0 is View.VISIBLE.
        int i = (message == null || message.isEmpty()) ? 1 : 0;
        if (i == 0) {
            ((ViewGroup) this.txtSenderMessage.getParent()).setVisibility(0);
            this.txtSenderMessage.setVisibility(0);
            this.txtSenderMessage.setText(message);
        }
    }

    @Override
    public void setReceiverMessage(String message) {
        // This follows the same rule as the sender message: null or empty leaves the text and its
        // container hidden.
        int i = (message == null || message.isEmpty()) ? 1 : 0;
        if (i == 0) {
            ((ViewGroup) this.txtReceiverMessage.getParent()).setVisibility(0);
            this.txtReceiverMessage.setVisibility(0);
            this.txtReceiverMessage.setText(message);
        }
    }

    @Override
    public final void setAttachment(P2PAttachment p2PAttachment, int i, P2PAttachmentView.AttachmentLoadedListener attachmentLoadedListener) {
        // A null attachment leaves the image and its parent hidden. A mask id of 0 means no mask
        // is applied. The listener is set before the attachment, so it is in place when loading
        // starts.
        if (p2PAttachment != null) {
            ((ViewGroup) this.imgSenderImage.getParent()).setVisibility(0);
            this.imgSenderImage.setVisibility(0);
            if (i != 0) {
                this.imgSenderImage.applyMask(i);
            }
            this.imgSenderImage.setListener(attachmentLoadedListener);
            this.imgSenderImage.setP2pAttachment(p2PAttachment);
        }
    }

    @Override
    public final void showConfirmationDialog(String title, String message, String positiveButton, String negativeButton, Runnable onPositive, Runnable onNegative) {
        // The dialog helper is created through the Lazy on first get and reused on later calls.
        this.dialogHelperLazy.get().showDialog(getContext(), title, message, positiveButton, negativeButton, onPositive, onNegative);
    }

    @Override
    public final void showInfoDialog(String title, String message, String buttonText) {
        this.dialogHelperLazy.get().showDialog(getContext(), title, message, buttonText, null);
    }

    @Override
    public final void openLoadMoneyOverview() {
        this.appLinkProcessor.process(getContext(), AppLink.LOAD_MONEY_OVERVIEW.getNewLink(), true);
    }

    @Override
    public final void close() {
        // Closing goes through the activity's back handling. A detached fragment or a missing
        // activity makes this call do nothing.
        if (!isAdded() || getActivity() == null) {
            return;
        }
        getActivity().onBackPressed();
    }

    @Override
    public final void showNotificationInfo() {
        ((NotificationBaseActivity) getActivity()).showInAppNotification(null, getString(R.string.pkapp_Notifications_inapp_info_2), null);
    }

    @Override
    public final void dispatchPrimaryAction() {
        TransactionDetailHost.Listener hostListener = this.listener;
        if (hostListener != null) {
            hostListener.onPrimaryAction();
        }
    }

    @Override
    public final void dispatchSecondaryAction() {
        TransactionDetailHost.Listener hostListener = this.listener;
        if (hostListener != null) {
            hostListener.onSecondaryAction();
        }
    }

    @Override
    public final void showBadConnectivityError() {
        // The call is skipped when the fragment is not added, because getString and startActivity
        // need an attached host.
        if (!isAdded()) {
            return;
        }
        startActivity(this.p2pIntentHelper.timeoutIntent(null, getString(R.string.pkapp_p2pConfirmationBadConnectivity_text), getString(R.string.pkapp_p2pConfirmationTimeoutSplit_button_close), null));
    }

    /**
     * The add-contact button shows only with contacts permission and a contact that has no uri.
     * For example, with permission and a contact whose uri is null, i becomes 0 (View.VISIBLE).
     * Any uri string parses to a non-null Uri, giving 8 (View.GONE). A missing permission or a
     * null contact also gives 8.
     */
    private void bindContact(ContactDetailsDto contactDetailsDto) {
        ContactClickListener clickListener;
        int i;
        Uri uri;
        View addContactButton = this.addNumberAsAContactButton;
        // Offered only with contacts permission and for a contact that is not saved yet
        if (!this.permissionHandlerContacts.hasPermission(getContext()) || contactDetailsDto == null) {
            i = 8;
        } else {
            if (contactDetailsDto.uri == null) {
                uri = null;
            } else {
                uri = Uri.parse(contactDetailsDto.uri);
            }
            i = uri == null ? 0 : 8;
        }
        addContactButton.setVisibility(i);
        // The click listener is replaced on every call, and set to null for a null contact, so the
        // button never keeps a contact from an earlier load.
        if (contactDetailsDto != null) {
            clickListener = new ContactClickListener(this, contactDetailsDto);
        } else {
            clickListener = null;
        }
        this.addNumberAsAContactButton.setOnClickListener(clickListener);
    }

    /**
     * Returns every widget to empty or hidden, including the text, tag and icon of both buttons.
     * Each load therefore starts from the same blank screen.
     */
    void resetViews() {
        this.txtTitleTransaction.setText("");
        this.txtAmount.setText("");
        ImageView imageView = this.imgTransactionState;
        // The state icon is optional, so it is guarded here, unlike in setStatusIcon, which
        // requires it.
        if (imageView != null) {
            imageView.setImageDrawable(null);
        }
        this.txtDateInformation.setText("");
        this.txtMessageState.setText("");
        this.txtSenderMessage.setVisibility(8);
        ((ViewGroup) this.txtSenderMessage.getParent()).setVisibility(8);
        this.txtReceiverMessage.setVisibility(8);
        ((ViewGroup) this.txtReceiverMessage.getParent()).setVisibility(8);
        this.imgSenderImage.setVisibility(8);
        ((ViewGroup) this.imgSenderImage.getParent()).setVisibility(8);
        this.btnPrimary.setText("");
        this.btnPrimary.setTag(null);
        this.btnPrimary.setIcon(null);
        this.btnSecondary.setText("");
        this.btnSecondary.setTag(null);
        this.btnSecondary.setIcon(null);
        this.answerButtons.hideButtons();
        // Passing null hides the add-contact button and removes its click listener.
        bindContact(null);
    }
}
