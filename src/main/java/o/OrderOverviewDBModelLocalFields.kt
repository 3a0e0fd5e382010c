package o

import org.joda.time.DateTime

/**
 * Represents additional / local field used for the order processing
 */
data class OrderOverviewDBModelLocalFields(
    var isOutstanding: Boolean?,
    var isPartOfGroup: Boolean,
    var isActionNeeded: Boolean?,
    var sortDate: DateTime?
)
