/*
 * Renders the payment destination as one padded column: the merchant's detail lines, then the
 * amount in the h2 style; MerchantDetails is shared with the summary screen.
 */
package ch.melrivel.payment.ui.activities.payment.flow

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import common.AssetImageLoader
import common.MerchantDetailsUiState
import common.PaymentUiState

/**
 * The payment destination: the merchant's details and the amount of the payment.
 */
@Composable
fun PaymentScreen(
    imageLoader: AssetImageLoader,
    uiState: PaymentUiState,
    merchantDetailsUiState: MerchantDetailsUiState,
) {
    Column(Modifier.padding(24.dp)) {
        MerchantDetails(merchantDetailsUiState)
        // Shown only if paymentInfo, its details and the amount are all non-null.
        uiState.paymentInfo?.details?.amount?.let {
            Text(it.toPlainString(), style = MaterialTheme.typography.h2)
        }
    }
}

@Composable
internal fun MerchantDetails(merchantDetailsUiState: MerchantDetailsUiState) {
    // Items with a null displayText are skipped, and an empty list draws nothing.
    merchantDetailsUiState.items.forEach { item ->
        item.displayText?.let { Text(it) }
    }
}
