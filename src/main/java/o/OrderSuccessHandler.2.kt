/*
 * Reacts to the outcome of accepting a P2P request by updating the presenter's order, view and
 * order list. onComplete marks the order successful, shows the requested amount with the contact
 * details, then reloads the order and asks the refresher to refresh. onError picks one view
 * reaction from the error id and then runs the same reload. All state is read through the
 * presenter held in companion, so both callbacks expect its order, view, navigator and resources
 * to be set.
 */
package o

import android.net.Uri
import ch.bcv.melrivel.R
import ch.melrivel.scheme.sdk.model.OrderState

internal class OrderSuccessHandler(
        @JvmField internal val companion: P2PRequestPresenter) : OrderResultCallback {
    override fun onComplete() {
        companion.order.orderState = OrderState.SUCCESSFUL
        val details = companion.getContactDetails()
        // Uri.parse returns a non-null Uri for any non-null string, so this error is shown only
        // when the contact has no uri at all but does have a phone number.
        if (details.uri?.let { Uri.parse(it) } == null && details.phoneNumber != null) {
            companion.errorHandler.showError(details.phoneNumber)
        }
        (companion.view as P2PRequestDetail.View).showDetails(companion.order.requestedAmount, details)

        val navigator = companion.navigator
        val orderUuid = companion.order.orderUuid.toString()
        OrderTracker.onOrderChanged(orderUuid, "")
        // The order is reported as changed and then reloaded under its uuid, the same pair of
        // steps that onError ends with, so the stored order is fetched again however the request
        // ended.
        navigator.loadOrder(orderUuid, OrderNavigatorReloadCallback(navigator) as OrderLoadCallback)
        Logger.info("TransactionsAndBalanceUpdateService", "Accept request, getting orders")
        companion.refresher.refresh()
    }

    override fun onError(errorId: String?, customizedMessage: String?) {
        (companion.view as P2PRequestDetail.View).hideProgress()
        // Error ids are compared ignoring case, and only the first matching branch runs. A null
        // errorId fails each of the equals checks. When no id is recognised, a non-empty
        // customizedMessage is shown instead, and otherwise the view gets no message.
        if ("accountservice.insufficientFunds".equals(errorId, ignoreCase = true)) {
            (companion.view as P2PRequestDetail.View).showConfirm(
                    companion.resources.getString(R.string.pkapp_P2P_Detailansicht_forderung_an_mich_01_deckungspruefung_1),
                    companion.resources.getString(R.string.pkapp_P2P_Detailansicht_forderung_an_mich_01_deckungspruefung_2),
                    companion.resources.getString(R.string.pkapp_P2P_Detailansicht_forderung_an_mich_01_deckungspruefung_3),
                    companion.resources.getString(R.string.pkapp_P2P_Detailansicht_forderung_an_mich_01_deckungspruefung_4),
                    InsufficientFundsAction(this), Runnable {
                (companion.view as P2PRequestDetail.View).showDate(
                      DateConverter.convert(
                        companion.order.ctlModTs))
            })

        } else if ("customerservice.p2pidentificationpending".equals(errorId, ignoreCase = true)) {
            (companion.view as P2PRequestDetail.View).showAlert(
                    companion.resources.getString(R.string.pkapp_identificationpending_inappalert_header),
                    companion.resources.getString(R.string.pkapp_identificationpending_inappalert_body),
                    companion.resources.getString(R.string.pkapp_identificationpending_inappalert_button_ok))

        } else if ("p2p.error.receiver".equals(errorId, ignoreCase = true) || ErrorCodes.isP2PError(errorId)
                || ErrorCodes.isGenericError(errorId)) {
            val amountFormatted = AmountFormatter.format(companion.order.requestedAmount)
            val errorText = companion.stringResolver.resolve(errorId)

            val contactResolver = companion.errorHandler
            val senderMobileNr = companion.order.p2pSenderMobileNr
            // Falls back to the formatted number when no contact name is known.
            val senderName = if (senderMobileNr == null) {
                null
            } else {
                contactResolver.lookupContactName(senderMobileNr, ContactNameCallback(contactResolver))
                        ?: PhoneNumberFormatter.format(senderMobileNr)
            }

            // errorText is a template filled with the formatted amount and then the sender name,
            // which is null when the order has no sender number.
            val message = StringFormatter.format(errorText,
                    amountFormatted, senderName)
            (companion.view as P2PRequestDetail.View).showText(message)

        } else if ("pkapp_twintlibrary_network_error_noResponseAfterTimeout".equals(errorId, ignoreCase = true)) {
            (companion.view as P2PRequestDetail.View).showNetworkError()
        } else if (customizedMessage != null && customizedMessage.isNotEmpty()) {
            (companion.view as P2PRequestDetail.View).showText(customizedMessage)
        }
        val navigator = companion.navigator
        val orderUuid = companion.order.orderUuid.toString()
        OrderTracker.onOrderChanged(orderUuid, "")
        navigator.loadOrder(orderUuid, OrderNavigatorReloadCallback(navigator) as OrderLoadCallback)
    }
}
