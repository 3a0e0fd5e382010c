package o

/**
 * The credit provider name is private, so only equals, hashCode, toString and copy see it.
 */
data class TransactionHistoryItem(
    val orderOverviewGroupWithEntries: OrderOverviewGroup,
    val relatedTransactions : List<RelatedTransaction>,
    private val bnplPurchaseCreditProviderName: String?
)
