/*
 * Result-screen view contract: a presenter calls these to show a request's or send's outcome,
 * emoji choices and an unboxing animation, and to ask about emoji use and scope.
 */
package o

import ch.melrivel.payment.dataaccess.contacts.dto.ContactDetailsDto
import java.math.BigDecimal

/** The P2P result screen's view, which o.LoggingResultView stands in for. */
interface P2pResultContract {
    interface ResultView {
        fun displayRequestSuccessfulState(message: String)
        fun displayRequestCanceledByPrivateCustomerState(message: String)
        fun displayRequestDeclinedState(message: String)
        /**
         * Takes time and amount as ready-made strings, unlike showSendSuccessfulResponse's raw
         * amount.
         */
        fun displaySendSuccessfulState(time: String, highlightedAmount: String)
        fun showFailureResponse(message: String)
        fun showSendSuccessfulResponse(amount: BigDecimal, recipient: ContactDetailsDto)
        fun displayRespondMessageSent()
        fun setEmojiList(emojiList: MutableList<String>)
        fun isEmojiUsed(): Boolean
        fun showUnboxingAnimation(amountString: String, params: String)
        /**
         * Nullable, so callers must handle a view with no scope.
         */
        fun getScope(): PresenterScope?
        fun logUiCall(className: String)
    }
}
