/*
 * Holds an order group with entries, related order entries and a nullable provider name kept
 * private.
 */
package o

import app.OrderEntry
import app.OrderOverviewGroupWithEntries

data class TransactionHistoryItem(
    val orderOverviewGroupWithEntries: OrderOverviewGroupWithEntries,
    val relatedTransactions : List<OrderEntry>,
    private val bnplPurchaseCreditProviderName: String?
)
