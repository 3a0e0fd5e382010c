/*
 * Stateless helpers that classify orders, pick which of the regular, actual or total amount to
 * display, and format it with a debit or credit sign. The debit-or-unload test decides the sign
 * for every prefixed result.
 */
package o

import ch.melrivel.scheme.sdk.model.OrderState
import ch.melrivel.scheme.sdk.model.OrderType
import ch.melrivel.scheme.sdk.model.TransactionSide
import java.math.BigDecimal

object TransactionAmounts {

    @JvmStatic
    fun isPayment(order: OrderDetails) =
        order.orderType == OrderType.PAYMENT || order.orderType == OrderType.PAYMENT_UOF

    @JvmStatic
    fun isAccepted(order: OrderDetails) = isPayment(order) || order.confirmed ?: false || isDebitOrUnload(order)

    @JvmStatic
    fun isPaymentApproved(order: OrderDetails) = isPayment(order) && order.confirmed ?: false

    @JvmStatic
    fun hasNoDifferenceFromDefault(order: OrderDetails): Boolean {
        val amountDefault = order.regularAmount
        return amountDefault != null && (order.actualAmount?.compareTo(amountDefault)
            ?.let { it == 0 }
            ?: false)
    }

    private fun isDebitOrUnload(order: OrderDetails) = TransactionSide.DEBIT == order.transactionSide ||
            OrderType.UNLOAD_PC == order.orderType

    @JvmStatic
    fun describeAmount(order: OrderDetails, withPrefix: Boolean): String {
        // Instance unused; the state checks below are static
        OrderStates()
        val orderState: OrderState? = order.orderState
        val orderType = order.orderType
        val amountRegular = order.regularAmount
        val amountActual = order.actualAmount

        // The first matching branch wins. A pending or authorized payment or reversal shows the
        // regular amount. A successful or settled payment or credit shows the actual amount. A
        // completed prepaid bank load shows the total.
        val formattedAmount = when {
            amountRegular != null && (OrderStates.isPending(orderState) || OrderStates.isAuthorized(
                orderState
            )) && (orderType == OrderType.PAYMENT || orderType == OrderType.PAYMENT_UOF || orderType == OrderType.REVERSAL) -> {
                amountRegular.formatAmount()
            }
            amountActual != null && needsSign(order) -> {
                amountActual.formatAmount()
            }
            order.totalAmount != null &&
                    OrderStates.isCompleted(orderState) &&
                    orderType == OrderType.BANK_API_LOAD_PREPAID -> {
                order.totalAmount!!.formatAmount()
            }
            // The regular amount also wins when it lies strictly between zero and the total. For
            // example, 20 against a total of 25 shows 20, while 25 or 30 falls through to the
            // total.
            amountRegular != null && order.totalAmount != null &&
                    amountRegular > BigDecimal.ZERO && amountRegular < order.totalAmount!! -> {
                amountRegular.formatAmount()
            }
            order.totalAmount != null -> {
                order.totalAmount!!.formatAmount()
            }
            else -> ""
        }

        // When no amount applies, the failure is logged and an empty string is returned without
        // any prefix.
        return if (formattedAmount.isEmpty()) {
            AppLogger.log("business", "Can't display transaction amount")
            ""
        } else if (withPrefix) {
            // Debit or unload orders get the debit prefix, and all others get the credit prefix.
            return ((if (isDebitOrUnload(order)) AmountSigns.debitPrefix(AmountFormat.DEFAULT)
            else AmountSigns.creditPrefix(AmountFormat.DEFAULT)) + formattedAmount)
        } else {
            formattedAmount
        }
    }

    @JvmStatic
    fun prefixed(order: OrderDetails, actualAmount: BigDecimal?): String {
        return if (actualAmount == null) {
            ""
        } else {
            (if (isDebitOrUnload(order)) {
                AmountSigns.debitPrefix(AmountFormat.DEFAULT)
            } else {
                AmountSigns.creditPrefix(AmountFormat.DEFAULT)
            } + actualAmount.formatAmount())
        }
    }

    @JvmStatic
    fun prefixedNegated(order: OrderDetails, actualAmount: BigDecimal?): String {
        return if (actualAmount == null) {
            ""
        } else {
            (if (isDebitOrUnload(order)) {
                AmountSigns.creditPrefix(AmountFormat.DEFAULT)
            } else {
                AmountSigns.debitPrefix(AmountFormat.DEFAULT)
            } + actualAmount.formatAmount())
        }
    }

    /**
     * Only payment and credit types with a non-null, successful or settled state qualify.
     * Everything else returns false.
     */
    private fun needsSign(order: OrderDetails): Boolean {
        val state = order.orderState
        return if (state != null && (order.orderType == OrderType.PAYMENT || order.orderType == OrderType.PAYMENT_UOF || order.orderType == OrderType.CREDIT || order.orderType == OrderType.CREDIT_UOF)) {
            (OrderStates.isSuccessful(state) || OrderStates.isSettled(state))
        } else {
            false
        }
    }
}
