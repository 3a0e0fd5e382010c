package o

import ch.melrivel.scheme.sdk.model.OrderOverviewEntryResponse
import ch.melrivel.scheme.sdk.model.OrderState
import ch.melrivel.scheme.sdk.model.OrderType
import ch.melrivel.scheme.sdk.model.PaymentAuthorizationType
import ch.melrivel.scheme.sdk.model.TransactionSide
import java.math.BigDecimal
import java.util.UUID
import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** How the transaction store's mapper flags an order of the order list. */
@RunWith(RobolectricTestRunner::class)
class TransactionHistoryRulesTest {
    private val mapper = TransactionHistoryMapper(OrderStateRules)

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
    fun aPaymentIsOutstandingOnlyWhilePreAuthorisedAndWaitingForTheMerchant() {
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
        fun repayment(amount: String) = order(OrderType.CREDIT, OrderState.ADVICE_PENDING, TransactionSide.CREDIT, amount).apply {
            bnplPurchaseOrderUuid = purchase.orderUuid
        }

        val uncovered = mapper.map(purchase, listOf(repayment("30.00")))!!.localFields!!
        assertEquals(true, uncovered.isOutstanding)
        assertEquals(true, uncovered.isActionNeeded)
        assertEquals(false, mapper.map(purchase, listOf(repayment("30.00"), repayment("20.00")))!!.localFields!!.isOutstanding)
    }

    @Test
    fun finishedOrdersOfEveryKindAreKeptAndWaitingP2POrdersAreOutstanding() {
        for (type in listOf(OrderType.P2P_SEND_MONEY, OrderType.BANK_API_LOAD_PREPAID, OrderType.LOAD_LSV, OrderType.MANUAL_BOOKING, OrderType.REVERSAL)) {
            assertEquals(type.name, false, mapper.map(order(type, OrderState.SUCCESSFUL, TransactionSide.CREDIT), emptyList())!!.localFields!!.isOutstanding)
        }
        val asked = mapper.map(order(OrderType.P2P_REQUEST_MONEY, OrderState.P2P_WAITING_CONFIRMATION_REMINDED), emptyList())!!.localFields!!
        assertEquals(true, asked.isOutstanding)
        assertEquals(true, asked.isActionNeeded)
        // The one who asked waits too, but has nothing to do; so does money sent that waits for the receiver.
        assertEquals(false, mapper.map(order(OrderType.P2P_REQUEST_MONEY, OrderState.P2P_WAITING_CONFIRMATION, TransactionSide.CREDIT), emptyList())!!.localFields!!.isActionNeeded)
        val sent = mapper.map(order(OrderType.P2P_SEND_MONEY, OrderState.P2P_WAITING_CONFIRMATION), emptyList())!!.localFields!!
        assertEquals(true, sent.isOutstanding)
        assertEquals(false, sent.isActionNeeded)
        assertEquals(true, mapper.map(order(OrderType.P2P_SEND_MONEY, OrderState.P2P_AWAITING_REGISTRATION_RECEIVER), emptyList())!!.localFields!!.isOutstanding)
    }

    @Test
    fun aRequestThatEndedUnpaidAndATransferInProgressAreKeptAsFinished() {
        for (state in listOf(OrderState.P2P_REQUEST_DECLINED, OrderState.REJECTED, OrderState.CANCELED_BY_PRIVATECUSTOMER, OrderState.FAILED)) {
            assertEquals(state.name, false, mapper.map(order(OrderType.P2P_REQUEST_MONEY, state), emptyList())!!.localFields!!.isOutstanding)
        }
        assertEquals(false, mapper.map(order(OrderType.P2P_SEND_MONEY, OrderState.PROCESS_P2P_TRANSFER), emptyList())!!.localFields!!.isOutstanding)
    }

    @Test
    fun anOrderNoRuleFlagsIsLeftOut() {
        assertNull(mapper.map(order(OrderType.MANUAL_BOOKING, OrderState.REJECTED, TransactionSide.CREDIT), emptyList()))
    }
}
