package app

fun toOrderOverviewGroupWithEntries(orderEntryGroup: OrderEntryGroupDto): OrderOverviewGroupWithEntries {
    // Only the first entry is checked. An empty list, null details or a non-primary first entry
    // leaves the group null.
    val hasPrimaryEntry = orderEntryGroup.entries.getOrNull(0)?.details?.isPrimary ?: false
    val group = if (hasPrimaryEntry) {
        toOrderOverviewGroup(orderEntryGroup.group)
    } else null

    // Entries are mapped whether or not a group was built.
    return OrderOverviewGroupWithEntries(
            group = group,
            orderEntries = orderEntryGroup.entries.map { toOrderEntry(it) },
    )
}
