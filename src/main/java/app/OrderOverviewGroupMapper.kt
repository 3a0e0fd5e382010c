/*
 * Maps a stored order group entity onto OrderOverviewGroup field by field, keeping null
 * timestamps, amounts and currencies as they are. Only the sort date must be present. When it is
 * missing, the mapper logs the gap and uses the current time, so such orders sort as the newest.
 */
package app

import java.math.BigDecimal
import java.util.UUID
import org.joda.time.DateTime
import o.OrderOverviewGroupEntity

fun toOrderOverviewGroup(order: OrderOverviewGroupEntity): OrderOverviewGroup {
    val id: UUID = order.groupUuid
    val creationTimestamp: DateTime? = order.ctlCreTs
    val totalAmount: BigDecimal? = order.totalAmount
    val totalAmountCurrency: String? = order.totalAmountCurrency
    val initiatorAmount: BigDecimal? = order.initiatorAmount
    val initiatorAmountCurrency: String? = order.initiatorAmountCurrency
    val isOutstanding: Boolean = order.isOutstanding
    val isActionNeeded: Boolean = order.isActionNeeded
    val isBnplPurchase: Boolean = order.isBnplPurchase
    // The fallback time is taken on each call, so mapping the same entity twice can give different
    // sort dates and unequal results.
    val sortDate = order.sortDate ?: DateTime.now().also {
        AppLogger.log("BackendModule", "Order missing sort date!")
    }
    return OrderOverviewGroup(
            groupUuid = id,
            ctlCreTs = creationTimestamp,
            totalAmount = totalAmount,
            totalAmountCurrency = totalAmountCurrency,
            initiatorAmount = initiatorAmount,
            initiatorAmountCurrency = initiatorAmountCurrency,
            isOutstanding = isOutstanding,
            isActionNeeded = isActionNeeded,
            isBnplPurchase = isBnplPurchase,
            sortDate = sortDate
    )
}
