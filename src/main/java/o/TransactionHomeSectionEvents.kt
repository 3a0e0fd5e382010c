/*
 * Groups a Unit ValueHolder for header clicks with a ReverseInput card callback.
 */
package o

data class TransactionHomeSectionEvents(
    val onHeaderClicked: ValueHolder<Unit>,
    val onTransactionCardClicked: (ReverseInput) -> Unit
)
