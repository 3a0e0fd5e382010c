/*
 * Implements the result view without drawing anything. Every display method passes its own name to
 * logUiCall and makes no other change, so a presenter can drive this object as if it were a real
 * screen. The two query methods return fixed answers instead of reading any state.
 */
package o

import ch.melrivel.payment.dataaccess.contacts.dto.ContactDetailsDto
import java.math.BigDecimal

class LoggingResultView : BaseResultView(), P2pResultContract.ResultView {
    override fun displayRequestSuccessfulState(message: String) {
        logUiCall("displayRequestSuccessfulState")
    }

    override fun displayRequestCanceledByPrivateCustomerState(message: String) {
        logUiCall("displayRequestCanceledByPrivateCustomerState")
    }

    override fun displayRequestDeclinedState(message: String) {
        logUiCall("displayRequestDeclinedState")
    }


    override fun displaySendSuccessfulState(time: String, highlightedAmount: String) {
        logUiCall("displaySendSuccessfulState")
    }

    override fun showFailureResponse(message: String) {
        logUiCall("showFailureResponse")
    }

    override fun showSendSuccessfulResponse(amount: BigDecimal, recipient: ContactDetailsDto) {
        logUiCall("showSendSuccessfulResponse")
    }

    override fun displayRespondMessageSent() {
        logUiCall("displayRespondMessageSent")
    }

    override fun setEmojiList(emojiList: MutableList<String>) {
        logUiCall("setEmojiList")
    }

    /**
     * Always answers false, so a trackReply call made against this view records
     * p2pMessageContainsEmoji as "false".
     */
    override fun isEmojiUsed(): Boolean {
        logUiCall("isEmojiUsed")
        return false
    }

    override fun showUnboxingAnimation(amountString: String, params: String) {
        logUiCall("showUnboxingAnimation")
    }

    /**
     * Always returns null, so any caller of getScope on this view must handle a missing scope.
     */
    override fun getScope(): PresenterScope? {
        logUiCall("getScope")
        return null
    }

    override fun logUiCall(className: String) {
        String.format("UI", className)
    }
}
