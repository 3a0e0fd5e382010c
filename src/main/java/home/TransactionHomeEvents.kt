package home

/** What the home's transaction section reports: its "See all" link, and a tap on its card. */
data class TransactionHomeEvents(
    val onSeeAllClicked: () -> Unit,
    val onTransactionCardClicked: (TransactionItemState) -> Unit,
)
