/*
 * Checks how TransactionHistoryMapper, built on OrderStateRules, flags one order of the order
 * list, and the row helpers that pick a request's texts and colours. Each test builds orders with
 * order() and hands them to mapper.map together with the related orders, which can be an empty
 * list. map answers a nullable result whose localFields hold the isOutstanding and isActionNeeded
 * flags, and a null result means the order is left out. The first test pins the state predicates
 * that these flags rest on. Robolectric runs the tests so that the R resource ids resolve.
 */
package o

import app.HistoryEntry
import app.HistoryTransaction
import app.TransactionRow
import app.requestAmountColor
import app.requestStateColor
import app.requestStateText
import app.toListItem
import ch.melrivel.payment.R
import ch.melrivel.scheme.sdk.model.OrderOverviewEntryResponse
import ch.melrivel.scheme.sdk.model.OrderState
import ch.melrivel.scheme.sdk.model.OrderType
import ch.melrivel.scheme.sdk.model.PaymentAuthorizationType
import ch.melrivel.scheme.sdk.model.TransactionSide
import java.math.BigDecimal
import java.util.UUID
import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** How the transaction store's mapper flags an order of the order list, and the order state checks it rests on. */
@RunWith(RobolectricTestRunner::class)
class TransactionHistoryRulesTest {
    /**
     * The mapper gets the same OrderStateRules object that the first test probes, so a change to a
     * predicate there shows up in the mapper's flags too.
     */
    private val mapper = TransactionHistoryMapper(OrderStateRules)

    /**
     * Builds a debit order of 50.00 by default. Each call draws a new random uuid, so orders never
     * clash, and the creation time is fixed so that results do not depend on the clock.
     */
    private fun order(type: OrderType, state: OrderState, side: TransactionSide = TransactionSide.DEBIT, paid: String = "50.00") =
        OrderOverviewEntryResponse().apply {
            orderUuid = UUID.randomUUID()
            orderType = type
            orderState = state
            transactionSide = side
            paidAmount = BigDecimal(paid)
            ctlCreTs = DateTime(1_700_000_000_000)
        }

    @Test
    fun aStateTakesTheChecksTheTreeShowsOrItsNameCarries() {
        assertTrue(OrderStateRules.isFailed(OrderState.BOOKING_FAILED))
        assertTrue(OrderStateRules.isCancelled(OrderState.CANCELED_BY_MERCHANT) && OrderStateRules.isCancelled(OrderState.CANCELLED_AFTER_CONFIRMATION))
        // A cancellation still under way does not count as cancelled; the next line shows that it
        // counts as pending instead.
        assertFalse(OrderStateRules.isCancelled(OrderState.CANCELLATION_PENDING))
        assertTrue(OrderStateRules.isPending(OrderState.CANCELLATION_PENDING))
        assertTrue(OrderStateRules.isAuthorised(OrderState.P2P_AUTHORIZED))
        assertTrue(OrderStateRules.isWaiting(OrderState.P2P_AWAITING_DORMANT_RECEIVER))
        // Completed are the states the transaction detail shows as completed.
        assertTrue(listOf(OrderState.SUCCESSFUL, OrderState.WAITING_MERCHANT_UPDATE, OrderState.ADVICE_PENDING).all(OrderStateRules::isCompleted))
        assertFalse(OrderStateRules.isCompleted(OrderState.P2P_WAITING_CONFIRMATION))
        // Pending is the wider check: SUCCESSFUL is pending but not in progress.
        assertTrue(OrderStateRules.isPending(OrderState.SUCCESSFUL) && !OrderStateRules.isInProgress(OrderState.SUCCESSFUL))
        assertTrue(OrderStateRules.isInProgress(OrderState.PROCESS_PAYMENT) && !OrderStateRules.isInProgress(OrderState.PROCESSING_TIMEOUT))
        // The predicates accept a null state and answer false for it.
        assertFalse(OrderStateRules.isFailed(null))
        // The detail's checks: a direct debit in progress, and the states the ESR texts are named after.
        assertTrue(OrderStateRules.isInProgressLsv(OrderState.PROCESS_REFUND_LSV) && !OrderStateRules.isInProgressLsv(OrderState.PROCESS_PAYMENT))
        assertTrue(OrderStateRules.isEsrWaiting(OrderState.ESR_WAITING_CREATE_RETURN) && !OrderStateRules.isEsrWaiting(OrderState.ESR_WAITING_IDENTIFICATION))
        assertTrue(OrderStateRules.isEsrCanceled(OrderState.CANCELED_BY_APP) && !OrderStateRules.isEsrCanceled(OrderState.CANCELED_BY_MERCHANT))
        // A partly refunded direct-debit payment is not fully refunded.
        assertFalse(OrderStateRules.isFullyRefunded(OrderState.LSV_WAITING_PAYMENT_PARTIALLY_REFUNDED))
    }

    @Test
    fun aPaymentIsOutstandingOnlyWhilePreAuthorisedAndWaitingForTheMerchant() {
        // A successful payment with no related orders is still mapped, so the result is non-null
        // and is not outstanding.
        val paid = mapper.map(order(OrderType.PAYMENT, OrderState.SUCCESSFUL), emptyList())!!
        assertEquals(false, paid.localFields!!.isOutstanding)
        assertEquals("50.00", paid.coreFields!!.paidAmount!!.toPlainString())

        val preAuthorised = order(OrderType.PAYMENT, OrderState.WAITING_MERCHANT_UPDATE).apply {
            paymentAuthorizationType = PaymentAuthorizationType.PRE_AUTH
        }
        assertEquals(true, mapper.map(preAuthorised, emptyList())!!.localFields!!.isOutstanding)
    }

    @Test
    fun aPayLaterPurchaseIsOutstandingUntilPendingRepaymentsCoverIt() {
        val purchase = order(OrderType.PAYMENT_DEFERRED, OrderState.SUCCESSFUL).apply { creditProviderName = "Credit AG" }
        // A repayment is a credit order in ADVICE_PENDING, tied to the purchase through
        // bnplPurchaseOrderUuid. Only the related-orders list passed to map shows it to the
        // mapper.
        fun repayment(amount: String) = order(OrderType.CREDIT, OrderState.ADVICE_PENDING, TransactionSide.CREDIT, amount).apply {
            bnplPurchaseOrderUuid = purchase.orderUuid
        }

        // One repayment of 30.00 against the 50.00 purchase leaves 20.00 open, so the purchase
        // stays outstanding and needs action.
        val uncovered = mapper.map(purchase, listOf(repayment("30.00")))!!.localFields!!
        assertEquals(true, uncovered.isOutstanding)
        assertEquals(true, uncovered.isActionNeeded)
        // Repayments of 30.00 + 20.00 = 50.00 cover the purchase, so it is no longer outstanding.
        assertEquals(false, mapper.map(purchase, listOf(repayment("30.00"), repayment("20.00")))!!.localFields!!.isOutstanding)
    }

    @Test
    fun finishedOrdersOfEveryKindAreKeptAndWaitingP2POrdersAreOutstanding() {
        for (type in listOf(OrderType.P2P_SEND_MONEY, OrderType.BANK_API_LOAD_PREPAID, OrderType.LOAD_LSV, OrderType.MANUAL_BOOKING, OrderType.REVERSAL)) {
            // The type's name is the assertion message, so a failure names the order type that
            // broke. The !! also requires that each finished order is kept.
            assertEquals(type.name, false, mapper.map(order(type, OrderState.SUCCESSFUL, TransactionSide.CREDIT), emptyList())!!.localFields!!.isOutstanding)
        }
        // A debit-side request that has been reminded is the payer's to answer, so it is both
        // outstanding and needs action.
        val asked = mapper.map(order(OrderType.P2P_REQUEST_MONEY, OrderState.P2P_WAITING_CONFIRMATION_REMINDED), emptyList())!!.localFields!!
        assertEquals(true, asked.isOutstanding)
        assertEquals(true, asked.isActionNeeded)
        // The one who asked waits too, but has nothing to do; so does money sent that waits for the receiver.
        assertEquals(false, mapper.map(order(OrderType.P2P_REQUEST_MONEY, OrderState.P2P_WAITING_CONFIRMATION, TransactionSide.CREDIT), emptyList())!!.localFields!!.isActionNeeded)
        // Money sent that is waiting for confirmation stays outstanding, but the sender has
        // nothing to do.
        val sent = mapper.map(order(OrderType.P2P_SEND_MONEY, OrderState.P2P_WAITING_CONFIRMATION), emptyList())!!.localFields!!
        assertEquals(true, sent.isOutstanding)
        assertEquals(false, sent.isActionNeeded)
        assertEquals(true, mapper.map(order(OrderType.P2P_SEND_MONEY, OrderState.P2P_AWAITING_REGISTRATION_RECEIVER), emptyList())!!.localFields!!.isOutstanding)
    }

    @Test
    fun aRequestThatEndedUnpaidAndATransferInProgressAreKeptAsFinished() {
        for (state in listOf(OrderState.P2P_REQUEST_DECLINED, OrderState.REJECTED, OrderState.CANCELED_BY_PRIVATECUSTOMER, OrderState.FAILED)) {
            // Each request that ended unpaid is still mapped (the !! would fail on null) but is no
            // longer outstanding.
            assertEquals(state.name, false, mapper.map(order(OrderType.P2P_REQUEST_MONEY, state), emptyList())!!.localFields!!.isOutstanding)
        }
        // A transfer still being processed does not count as outstanding.
        assertEquals(false, mapper.map(order(OrderType.P2P_SEND_MONEY, OrderState.PROCESS_P2P_TRANSFER), emptyList())!!.localFields!!.isOutstanding)
    }

    @Test
    fun aRequestsRowShowsTheStateTextOfItsSide() {
        val request = OrderType.P2P_REQUEST_MONEY
        assertEquals(R.string.pkapp_se_29_1, requestStateText(request, OrderState.CANCELED_BY_PRIVATECUSTOMER, true))
        assertEquals(R.string.pkapp_se_47_1, requestStateText(request, OrderState.SUCCESSFUL, false))
        // A reminded request is still waiting; its own text comes first.
        assertEquals(R.string.pkapp_transactionOverviewP2PRequestMoney_confirmationReminded_payer,
            requestStateText(request, OrderState.P2P_WAITING_CONFIRMATION_REMINDED, false))
        assertEquals(R.string.pkapp_transactionOverviewP2PRequestMoney_text_authorizationDecline,
            requestStateText(request, OrderState.P2P_AUTHORIZATION_DECLINED_SENDER, false))
        // A failed request has a text for the requester only; other orders have none.
        assertEquals(R.string.pkapp_transactionOverviewP2PRequestMoney_text_failed, requestStateText(request, OrderState.FAILED, true))
        // On the payer's side a failed request has no text, so the answer is null.
        assertNull(requestStateText(request, OrderState.FAILED, false))
        // Orders other than a money request get no state text at all.
        assertNull(requestStateText(OrderType.P2P_SEND_MONEY, OrderState.P2P_WAITING_CONFIRMATION, false))
    }

    @Test
    fun aRequestsStateIsRedOnceItEndedUnpaidAndItsAmountGreyWhileItIsOpen() {
        for (state in listOf(OrderState.CANCELED_BY_PRIVATECUSTOMER, OrderState.REJECTED, OrderState.P2P_REQUEST_DECLINED, OrderState.FAILED)) {
            // Every way a request can end unpaid (cancelled, rejected, declined, failed) maps to
            // the error colour.
            assertEquals(state.name, R.color.errorTextColor, requestStateColor(state))
        }
        assertEquals(R.color.warningTextColor, requestStateColor(OrderState.P2P_WAITING_CONFIRMATION_REMINDED))
        assertEquals(R.color.melrivel_black, requestStateColor(OrderState.SUCCESSFUL))
        val request = OrderType.P2P_REQUEST_MONEY
        // While a request waits, whether reminded or not, its amount is grey.
        assertEquals(R.color.melrivel_grey_2, requestAmountColor(request, OrderState.P2P_WAITING_CONFIRMATION))
        assertEquals(R.color.melrivel_grey_2, requestAmountColor(request, OrderState.P2P_WAITING_CONFIRMATION_REMINDED))
        // A request waiting for the merchant's update is completed (paid); money sent keeps its amount's colour.
        assertNull(requestAmountColor(request, OrderState.WAITING_MERCHANT_UPDATE))
        assertNull(requestAmountColor(OrderType.P2P_SEND_MONEY, OrderState.P2P_WAITING_CONFIRMATION))
    }

    @Test
    fun moneyReceivedShowsItsSenderNotTheCustomersOwnNumber() {
        // Money received is a credit-side P2P_SEND_MONEY entry whose sender and recipient numbers
        // differ. This lets the test tell which of the two numbers the row shows.
        val received = OrderOverviewEntry(UUID.randomUUID(), false, false, null, false, DateTime(1_700_000_000_000)).apply {
            orderType = OrderType.P2P_SEND_MONEY
            orderState = OrderState.SUCCESSFUL
            transactionSide = TransactionSide.CREDIT
            requestedAmount = BigDecimal("20.00")
            p2pSenderMobileNr = "+41791234567"
            p2pRecipientMobileNr = "+41790000000"
        }
        // The entry is wrapped in a HistoryTransaction and a HistoryEntry and run through
        // toListItem. The cast fails the test unless the result is a TransactionRow.
        val row = toListItem(HistoryEntry(HistoryTransaction(UUID.randomUUID(), null, listOf(received)), emptyList(), null)) as TransactionRow
        assertEquals("+41791234567", row.title)
    }

    @Test
    fun anOrderNoRuleFlagsIsLeftOut() {
        // A rejected manual booking matches no rule, so map answers null instead of a row.
        assertNull(mapper.map(order(OrderType.MANUAL_BOOKING, OrderState.REJECTED, TransactionSide.CREDIT), emptyList()))
    }
}
