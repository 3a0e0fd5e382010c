/*
 * Renders the pay-later summary as a padded column holding only the merchant's detail lines, drawn
 * by the payment screen's MerchantDetails so both look alike.
 */
package ch.melrivel.payment.ui.activities.payment.flow

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import common.AssetImageLoader
import common.MerchantDetailsUiState

/**
 * The pay-later summary destination: the merchant's details.
 */
@Composable
fun SummaryScreen(
    imageLoader: AssetImageLoader,
    merchantDetailsUiState: MerchantDetailsUiState,
) {
    Column(Modifier.padding(24.dp)) {
        MerchantDetails(merchantDetailsUiState)
    }
}
