/*
 * Converts a group-with-entries entity, mapping every entry but attaching the group only when its
 * first entry is flagged.
 */
package app

import o.OrderOverviewGroupWithEntriesEntity

fun toOrderOverviewGroupWithEntries(orderEntryGroup: OrderOverviewGroupWithEntriesEntity): OrderOverviewGroupWithEntries {
    // An empty entry list, or a null localFields or flag, gives false and a null group.
    val hasPrimaryEntry = orderEntryGroup.orderEntries.getOrNull(0)?.localFields?.isPartOfGroup ?: false
    val group = if (hasPrimaryEntry) {
        toOrderOverviewGroup(orderEntryGroup.group)
    } else null

    return OrderOverviewGroupWithEntries(
            group = group,
            orderEntries = orderEntryGroup.orderEntries.map { toOrderEntry(it) },
    )
}
