/*
 * Drives the receiver side of a peer-to-peer transaction detail screen: each show*State method
 * sets the status icon, status text and date, and decides whether the answer input, its spacer and
 * the emoji picker stay visible. The presenter is cast to a text watcher and a click listener, so
 * typing in the answer field and pressing the accept or reject buttons go straight to it, and the
 * tags set on the buttons tell those clicks apart. onViewCreated must run before the other
 * methods, because it wires the input, creates the emoji adapter and asks the presenter to load
 * emojis, which come back through submitEmojis. The input area's parent container is shown by
 * showInputArea and is hidden by hideInputAreaIfEmpty only once none of its children is still
 * visible. The result and send screens are started from intents built by p2pIntentHelper, and only
 * while the fragment is attached.
 */
package ch.melrivel.payment.ui.activities.transactions.details.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import ch.melrivel.payment.R;
import ch.melrivel.payment.dataaccess.contacts.dto.ContactDetailsDto;

import com.google.android.material.textfield.TextInputLayout;

import java.math.BigDecimal;
import java.util.List;

import o.Contract;
import o.EmojiListAdapter;
import kotlin.Unit;
import o.FocusChangeListener;
import o.KeyboardHelper;
import o.P2PResultIntentFactory;
import o.SimpleTextWatcher;
import o.SpacingItemDecoration;
import o.InputValidator;

/**
 * Generic over the presenter type; the inherited presenter field is cast here to
 * Contract.Presenter, TextWatcher and View.OnClickListener, so a presenter that lacks one of these
 * throws ClassCastException when that cast runs.
 */
public abstract class TransactionDetailP2PBaseReceiverFragment<T extends Contract.Presenter> extends TransactionDetailP2PBaseFragment<T> implements Contract.ReceiverView {

    @BindView(R.id.answerInput)
    TextInputLayout answerInput;

    @BindView(R.id.transaction_details_p2p_receiver_spacer)
    View answerSpacer;

    @BindView(R.id.emojiContainer)
    ViewGroup emojiContainer;

    @BindView(R.id.emojiRecyclerView)
    RecyclerView emojiRecyclerView;

    /**
     * Created in onViewCreated, so submitEmojis must not be reached before then.
     */
    private EmojiListAdapter emojiAdapter;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Every text change in the answer field is reported to the presenter.
        answerInput.getEditText().addTextChangedListener((TextWatcher) this.presenter);
        answerInput.getEditText().setOnFocusChangeListener(new FocusChangeListener());
        // The adapter calls back into onEmojiSelected for each emoji tapped.
        emojiAdapter = new EmojiListAdapter(this::onEmojiSelected);
        emojiRecyclerView.setAdapter(emojiAdapter);
        emojiRecyclerView.addItemDecoration(new SpacingItemDecoration(getResources().getDimensionPixelSize(R.dimen.p2p_emoji_spacing)));
        ((Contract.Presenter) this.presenter).loadEmojis();
    }

    /**
     * Returns Unit so the method reference fits the adapter's Kotlin callback type. The presenter
     * is told first, then the emoji goes in at the cursor: with "Hi" and the cursor at 1, the
     * field becomes "H" + emoji + "i". A negative selection start means there is no cursor, and
     * the emoji is appended instead.
     */
    public final Unit onEmojiSelected(String emoji) {
        ((Contract.Presenter) this.presenter).onEmojiSelected(emoji);
        if (answerInput.getEditText() != null) {
            int index = answerInput.getEditText().getSelectionStart();
            if (index >= 0) {
                answerInput.getEditText().getText().insert(index, emoji);
            } else {
                answerInput.getEditText().append(emoji);
            }
        }
        return Unit.INSTANCE;
    }

    @Override
    public final void showOpenState(String requestDate, String amount) {
        setStatusIcon(R.drawable.p2p_status_block_icn_open_black);
        
        txtMessageState.setText(amount);
        txtDateInformation.setText(requestDate);

        answerButtons.showButtons();
        btnSecondary.setText(R.string.pkapp_se_53_1);

        // The presenter's single click handler reads this tag to tell reject from accept.
        btnSecondary.setTag("reject_request_money");
        btnSecondary.setOnClickListener((View.OnClickListener) this.presenter);

        btnPrimary.setText(R.string.pkapp_se_53_2);

        btnPrimary.setTag("accept_request_money");
        btnPrimary.setOnClickListener((View.OnClickListener) this.presenter);

        showInputArea();
        answerInput.setHint(getString(R.string.pkapp_se_52_6));
        // The end icon serves as a send button only in the pending state, so it stays hidden here.
        answerInput.setEndIconVisible(false);

    }

    @Override
    public final void showAcceptedState(String requestDate) {
        setStatusIcon(R.drawable.p2p_status_block_icn_accepted_black);

        txtMessageState.setText(R.string.pkapp_se_55_1);

        txtDateInformation.setText(requestDate);

        // The children are hidden before hideInputAreaIfEmpty, because that method counts only the
        // children that are still visible.
        answerInput.setVisibility(View.GONE);
        answerSpacer.setVisibility(View.GONE);
        emojiContainer.setVisibility(View.GONE);
        hideInputAreaIfEmpty();
    }

    @Override
    public final void showDeniedState(String requestDate) {
        setStatusIcon(R.drawable.p2p_status_block_icn_denied_black);
        txtMessageState.setText(R.string.pkapp_se_46_1);
        txtDateInformation.setText(requestDate);

        // Whatever the user typed as an answer is shown as the receiver message, if it is not
        // blank.
        showReceiverMessage();

        answerButtons.hideButtons();
    }

    @Override
    public final void showRejectedState(String requestDate) {
        setStatusIcon(R.drawable.p2p_status_block_icn_denied_black);

        txtMessageState.setText(R.string.pkapp_se_57_1);

        txtDateInformation.setText(requestDate);

        answerInput.setVisibility(View.GONE);
        answerSpacer.setVisibility(View.GONE);
        emojiContainer.setVisibility(View.GONE);
        hideInputAreaIfEmpty();

        showReceiverMessage();

        answerButtons.hideButtons();
    }

    @Override
    public final void showAuthorizationDeclinedState(String requestDate) {
        answerButtons.hideButtons();
        setStatusIcon(R.drawable.p2p_status_block_icn_denied_black);
        txtMessageState.setText(R.string.pkapp_transactionDetailP2PSend_text_authorizationDecline);
        txtDateInformation.setText(requestDate);

        showReceiverMessage();
    }

    @Override
    public final void showExpiredState(String requestDate) {
        setStatusIcon(R.drawable.p2p_status_block_icn_denied_black);
        txtMessageState.setText(R.string.pkapp_se_59_1);
        txtDateInformation.setText(requestDate);

        showReceiverMessage();
    }

    /**
     * In the pending state the end icon acts as the send action; the tag is set on the clicked
     * view just before the click is forwarded to the presenter.
     */
    @Override
    public final void showPendingState(String requestDate, String message) {
        setStatusIcon(R.drawable.p2p_status_block_icn_accepted_black);

        txtMessageState.setText(R.string.pkapp_se_39_1);

        txtDateInformation.setText(requestDate);

        answerInput.setEndIconVisible(false);
        answerInput.setEndIconOnClickListener(v -> {
            v.setTag("respond_2_send_request");
            presenter.onClick(v);
        });

        // The answer input is offered only when no message exists yet; otherwise the input area is
        // left as it was.
        if (message == null || message.isEmpty()) {
            txtReceiverMessage.setVisibility(View.GONE);
            answerInput.setHint(getString(R.string.pkapp_se_41_1));
            answerInput.getEditText().addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public final void afterTextChanged(Editable s) {
                    // answerInput is null once the view binding is cleared, and the watcher can
                    // outlive it.
                    if (answerInput != null) {
                        // The end icon shows only for non-empty text: typing "a" gives length 1
                        // and shows it, and deleting back to "" hides it again.
                        answerInput.setEndIconVisible(s.length() > 0);
                    }
                }
            });

            showInputArea();

        }
    }

    @Override
    public final void showReceiverMessage() {
        answerInput.setVisibility(View.GONE);
        answerSpacer.setVisibility(View.GONE);
        emojiContainer.setVisibility(View.GONE);
        Editable text = answerInput.getEditText().getText();
        // A whitespace-only answer such as "  " trims to empty, so the receiver message view keeps
        // its previous text and visibility.
        String answer = text == null ? null : text.toString();

        if (answer != null && !answer.trim().isEmpty()) {
            txtReceiverMessage.setText(answer);
            txtReceiverMessage.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void submitEmojis(List<String> emojis) {
        emojiAdapter.submitList(emojis);
    }

    public static void hideKeyboard(View view) {
        new KeyboardHelper();
        KeyboardHelper.hideKeyboard(view);
    }

    /**
     * False when the edit text or its text is null; otherwise InputValidator decides on the
     * current string.
     */
    @Override
    public final boolean isAnswerValid() {
        return answerInput.getEditText() != null && answerInput.getEditText().getText() != null
                && InputValidator.isValidMessage(answerInput.getEditText().getText().toString());
    }

    @Override
    public final void openResultScreen(String trxCardData) {
        // Starting an activity from a detached fragment would fail, so the call is dropped.
        if (!isAdded()) {
            return;
        }

        // Builds an error intent from the card data and the failure button label; the two null
        // arguments are passed as they are.
        Intent intent = this.p2pIntentHelper.errorIntent(null, trxCardData, null, getString(R.string.pkapp_p2pConfirmationFailure_button));
        if (getActivity() != null) {
            getActivity().startActivity(intent);
        }
    }

    @Override
    public final void openSendScreen(BigDecimal topupAmount, ContactDetailsDto contactDetailsDto) {
        if (!isAdded()) {
            return;
        }
        Context context = getActivity();
        if (context == null) {
            return;
        }
        // The two false arguments are passed through to p2pIntentHelper unchanged.
        Intent mainIntent = this.p2pIntentHelper.successIntent(topupAmount, contactDetailsDto, false, false);
        context.startActivity(mainIntent);
    }

    @Override
    public final void setReceiverMessage(String message) {
        super.setReceiverMessage(message);
        // Once the parent has shown a receiver message, no further answer can be entered, so the
        // input pieces are hidden.
        if (txtReceiverMessage.getVisibility() == View.VISIBLE) {
            answerInput.setVisibility(View.GONE);
            answerSpacer.setVisibility(View.GONE);
            emojiContainer.setVisibility(View.GONE);
            hideInputAreaIfEmpty();
        }
    }

    @Override
    protected final void clearAnswer() {
        super.clearAnswer();
        // Also clears the text field, which fires the presenter's text watcher.
        answerInput.getEditText().setText("");
    }

    private void showInputArea() {
        ((ViewGroup)answerInput.getParent()).setVisibility(View.VISIBLE);
        answerInput.setVisibility(View.VISIBLE);
        emojiContainer.setVisibility(View.VISIBLE);
        // The spacer separates the input from content above it, so it shows only if a sender
        // message, receiver message or sender image is visible.
        if (txtSenderMessage.getVisibility() == View.VISIBLE || txtReceiverMessage.getVisibility() == View.VISIBLE || imgSenderImage.getVisibility() == View.VISIBLE) {
            answerSpacer.setVisibility(View.VISIBLE);
        }
    }

    private void hideInputAreaIfEmpty() {
        // Only VISIBLE children count: if the children are GONE and INVISIBLE the count is 0 and
        // the parent is set to GONE.
        int visibleChildren = 0;
        ViewGroup parent = (ViewGroup)answerInput.getParent();
        for (int i = 0; i < parent.getChildCount(); i++) {
            if (parent.getChildAt(i).getVisibility() == View.VISIBLE) {
                visibleChildren++;
            }
        }
        if (visibleChildren == 0) {
            parent.setVisibility(View.GONE);
        }
    }
}
