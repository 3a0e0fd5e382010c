/*
 * Pairs an optional order group header with its mapped order entries.
 */
package app

data class OrderOverviewGroupWithEntries(
        val group: OrderOverviewGroup?,
        val orderEntries: List<OrderEntry>
)
