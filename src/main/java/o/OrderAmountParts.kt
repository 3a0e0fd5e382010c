package o

import ch.melrivel.scheme.sdk.model.OrderState
import ch.melrivel.scheme.sdk.model.OrderType
import ch.melrivel.scheme.sdk.model.TransactionSide
import java.math.BigDecimal

/** An order as its amounts are shown: its amounts, kind, state and side. */
interface OrderDetails {
    val regularAmount: BigDecimal?
    val actualAmount: BigDecimal?
    val totalAmount: BigDecimal?
    val orderState: OrderState?
    val orderType: OrderType?
    val transactionSide: TransactionSide?
    val confirmed: Boolean?
}

/** The order state checks the amounts take: the transaction history's ([OrderStateRules]). */
class OrderStates {
    companion object {
        @JvmStatic
        fun isPending(state: OrderState?) = OrderStateRules.isPending(state)

        @JvmStatic
        fun isAuthorized(state: OrderState?) = OrderStateRules.isAuthorised(state)

        @JvmStatic
        fun isCompleted(state: OrderState?) = OrderStateRules.isCompleted(state)

        @JvmStatic
        fun isSuccessful(state: OrderState?) = state == OrderState.SUCCESSFUL

        @JvmStatic
        fun isSettled(state: OrderState?) = OrderStateRules.isSettled(state)
    }
}

/** The sign before an amount: minus for money going out, plus for money coming in. */
object AmountSigns {
    @JvmStatic
    fun debitPrefix(format: AmountFormatter) = "-"

    @JvmStatic
    fun creditPrefix(format: AmountFormatter) = "+"
}
