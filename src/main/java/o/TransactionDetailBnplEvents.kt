/*
 * Bundle of click callbacks for a transaction detail screen. Two of them take a String argument.
 */
package o

data class TransactionDetailBnplEvents(
    val onMoreDetailsClicked: () -> Unit,
    val onUOFLearnMoreClicked: () -> Unit,
    val onGoToPortalClicked: (String) -> Unit,
    val onManageAutomatedPaymentsClicked: (String) -> Unit,
    val onActionFailedDismissClicked: () -> Unit
)
