package o;

import ch.melrivel.payment.dataaccess.contacts.dto.ContactDetailsDto;

import java.math.BigDecimal;
import java.util.List;

import common.TransactionDetailP2PContract;

/**
 * The receiving side of a person-to-person transaction detail: the receiver answers a request
 * (accept, reject, a message with emojis) or sees how it was answered.
 */
public interface Contract {

    interface Presenter extends TransactionDetailP2PContract.Presenter {
        void loadEmojis();

        void onEmojiSelected(String emoji);
    }

    interface ReceiverView extends TransactionDetailP2PContract.DetailView {
        void showOpenState(String requestDate, String amount);

        void showDeniedState(String requestDate);

        void showExpiredState(String requestDate);

        void showPendingState(String requestDate, String message);

        void showReceiverMessage();

        void submitEmojis(List<String> emojis);

        boolean isAnswerValid();

        void openResultScreen(String trxCardData);

        void openSendScreen(BigDecimal topupAmount, ContactDetailsDto contactDetailsDto);
    }
}
