/*
 * Holds one order overview group with mutable fields. The private constructor properties still
 * count in the generated equals, hashCode, copy and toString, though callers cannot read them.
 */
package app

import java.math.BigDecimal
import java.util.UUID
import org.joda.time.DateTime

data class OrderOverviewGroup(
        var groupUuid: UUID,
        private var ctlCreTs: DateTime?,
        var totalAmount: BigDecimal?,
        private var totalAmountCurrency: String?,
        private var initiatorAmount: BigDecimal?,
        private var initiatorAmountCurrency: String?,
        var isOutstanding: Boolean,
        var isActionNeeded: Boolean,
        var isBnplPurchase: Boolean,
        var sortDate: DateTime,
)
