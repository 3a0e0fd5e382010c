package o

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import ch.bcv.melrivel.R

/** A payment's details as the payment details section shows them. */
internal typealias PaymentDetails = PaymentDetailsData

/** The payment details' rows: the merchant, its branch, title and value rows and the whole section. */
internal object PaymentDetailsViews {

    /** A row with [title] and [value]; a struck-through value when [strikethrough]. */
    @Composable
    fun titleValueRow(title: String, value: String, strikethrough: Boolean = false) {
        Row(modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp)) {
            Text(title, modifier = Modifier.weight(1f), style = MaterialTheme.typography.body2)
            Text(value, style = MaterialTheme.typography.body1,
                textDecoration = if (strikethrough) TextDecoration.LineThrough else null)
        }
    }

    @Composable
    fun merchantNameText(merchantName: String) {
        Text(merchantName, style = MaterialTheme.typography.h6)
    }

    @Composable
    fun merchantBranchNameText(merchantBranchName: String) {
        Text(merchantBranchName, style = MaterialTheme.typography.body2)
    }

    /** The payment's amount, date, reference and order; a registered merchant's payment type with its "learn more" link. */
    @Composable
    fun paymentDetailsSection(paymentDetails: PaymentDetails, onUOFLearnMoreClicked: () -> Unit) {
        Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
            titleValueRow(stringResource(R.string.pkapp_transactionDetail_text_total), paymentDetails.amount)
            titleValueRow(stringResource(R.string.pkapp_transactionDetail_text_dateTime), paymentDetails.dateTime)
            paymentDetails.merchantTransactionReference?.let {
                titleValueRow(stringResource(R.string.pkapp_topUpCreditPayment_title_reference), it)
            }
            titleValueRow(stringResource(R.string.pkapp_transactionDetail_text_orderId), paymentDetails.orderUuid)
            paymentDetails.uofTransactionTypeText?.let { type ->
                Text(type, modifier = Modifier.padding(top = 8.dp))
                paymentDetails.remainingDaysText?.let { Text(it, style = MaterialTheme.typography.caption) }
                TextButton(onClick = onUOFLearnMoreClicked) {
                    Text(stringResource(R.string.pkapp_transactionDetail_button_learnMore))
                }
            }
        }
    }
}
