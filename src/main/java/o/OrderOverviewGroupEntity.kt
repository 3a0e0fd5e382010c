package o

import java.math.BigDecimal
import java.util.UUID
import org.joda.time.DateTime

/**
 * Data class equality covers every field, so two groups with the same groupUuid but different
 * amounts or flags are unequal.
 */
data class OrderOverviewGroupEntity(
    val groupUuid: UUID,
    val ctlCreTs: DateTime?,
    val totalAmount: BigDecimal?,
    val totalAmountCurrency: String?,
    val initiatorAmount: BigDecimal?,
    val initiatorAmountCurrency: String?,
    val isOutstanding: Boolean,
    val isActionNeeded: Boolean,
    val isBnplPurchase: Boolean,
    val sortDate: DateTime?
) {
    /**
     * Secondary constructor for groups without amounts: all four amount and currency fields are
     * set to null.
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
