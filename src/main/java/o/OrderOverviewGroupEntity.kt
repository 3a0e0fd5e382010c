/*
 * Holds one order-overview group: its UUID, creation timestamp, an optional total amount and
 * initiator amount each paired with a currency string, three status flags and a sort date.
 */
package o

import java.math.BigDecimal
import java.util.UUID
import org.joda.time.DateTime

data class OrderOverviewGroupEntity(
    @JvmField val groupUuid: UUID,
    @JvmField val ctlCreTs: DateTime?,
    @JvmField val totalAmount: BigDecimal?,
    @JvmField val totalAmountCurrency: String?,
    @JvmField val initiatorAmount: BigDecimal?,
    @JvmField val initiatorAmountCurrency: String?,
    @JvmField val isOutstanding: Boolean,
    @JvmField val isActionNeeded: Boolean,
    @JvmField val isBnplPurchase: Boolean,
    @JvmField val sortDate: DateTime?
) {
    /**
     * Builds a group without amounts: both amounts and both currencies become null, and the other
     * values pass through in the same order.
     */
    constructor(
        groupUuid: UUID,
        ctlCreTs: DateTime?,
        isOutstanding: Boolean,
        isActionNeeded: Boolean,
        isBnplPurchase: Boolean,
        sortDate: DateTime?
    ) : this(
        groupUuid,
        ctlCreTs,
        null,
        null,
        null,
        null,
        isOutstanding,
        isActionNeeded,
        isBnplPurchase,
        sortDate
    )
}
