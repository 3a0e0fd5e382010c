/*
 * Fixed width, height and corner radius, in density-independent pixels, for each of two card
 * presentations.
 */
package ch.melrivel.payment.ui.activities.payment.type.fragments.compose.loyaltycardsoverlay.model

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

enum class LoyaltyCardType(
    val width: Dp,
    val height: Dp,
    val radius: Dp,
) {
    Thumbnail(96.dp, 64.dp, 8.dp),
    Barcode(327.dp, 235.dp, 24.dp)
}
