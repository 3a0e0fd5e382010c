/*
 * Pairs one order-overview group with its list of order entries.
 */
package o

data class OrderOverviewGroupWithEntriesEntity(
    val group: OrderOverviewGroupEntity,
    val orderEntries: List<OrderEntryEntity>
)
