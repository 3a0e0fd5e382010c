/*
 * Draws one pay-later purchase as a padded column from its UI state and hands every tap to the
 * matching callback of the events object. Each part appears only when the state provides it:
 * merchant lines and amount when non-null, the cancelled note and the error block when their flags
 * are set, and two button pairs, each driven by its own link. Repayments and reversals share one
 * private row composable.
 */
package common

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ch.melrivel.payment.R
import o.BnplPaymentEntry
import o.TransactionDetailBnplEvents
import o.TransactionDetailBnplUiState

/** The pay-later detail of one purchase: merchant, amount, its repayments and reversals, and its links. */
@Composable
fun BnplDetailContent(state: TransactionDetailBnplUiState, actions: TransactionDetailBnplEvents) {
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        state.merchantName?.let { Text(it, style = MaterialTheme.typography.h6) }
        state.merchantBranchName?.let { Text(it) }
        state.purchaseDetails.formattedAmount?.let { Text(it, style = MaterialTheme.typography.h5) }
        if (state.isPurchaseCancelled) {
            Text(stringResource(R.string.pkapp_transactionDetailBnpl_text_cancelled))
        }
        // Repayments come first, then reversals, each in its list's order; an empty list adds
        // nothing.
        state.repayments.forEach { PaymentEntry(it) }
        state.reversals.forEach { PaymentEntry(it) }
        if (state.isErrorStateActive) {
            Text(stringResource(R.string.pkapp_transactionDetailBnpl_text_actionFailed), color = MaterialTheme.colors.error)
            // The error block stays until the state turns isErrorStateActive off; the dismiss
            // callback is passed on as it is.
            TextButton(onClick = actions.onActionFailedDismissClicked) {
                Text(stringResource(R.string.pkapp_p2pAttachmentError_button_dismiss))
            }
        }
        // The non-null link is captured in the click lambda, so the portal callback receives this
        // composition's link.
        state.bnplPurchaseLink?.let { link ->
            Button(onClick = { actions.onGoToPortalClicked(link) }, modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.pkapp_transactionDetailBnpl_button_repay))
            }
            TextButton(onClick = actions.onMoreDetailsClicked, modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.pkapp_transactionDetailBnpl_button_moreDetails))
            }
        }
        state.bnplUofActivationLink?.let { link ->
            TextButton(onClick = { actions.onManageAutomatedPaymentsClicked(link) }, modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.pkapp_transactionDetailBnpl_button_manageAutomatedPayments))
            }
            TextButton(onClick = actions.onUOFLearnMoreClicked, modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.pkapp_transactionDetail_button_learnMore))
            }
        }
    }
}

@Composable
private fun PaymentEntry(entry: BnplPaymentEntry) {
    // Label and amount are joined by two spaces: "Repayment" and "CHF 50.00" give "Repayment  CHF
    // 50.00".
    Text("${entry.label}  ${entry.formattedAmount}")
}
