/*
 * Renders the merchant "recipient" section of the confirmation screen as a horizontal LazyRow with
 * one Android-view cell per entry in state.items. It also maps merchant icon values to bundled
 * drawables. The row's height comes from the single-item height dimension. merchantItemContent
 * draws each cell and the dividers between cells, and it receives the item count so that every
 * cell can size itself.
 */
package o

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource

import ch.melrivel.payment.R
import ch.melrivel.payment.ui.activities.confirmation.screens.MerchantDetailsItemIcon

@Composable
internal fun ConfirmationDetailsMerchantItem(
    state: MerchantDetailsUiState,
    res: AssetImageLoader,
) {
    // The count is taken once here and passed down, so every cell and divider sizes itself from
    // the same total.
    val numberOfItems = state.items.size
    ConfirmationSection.Section(
        text = stringResource(id = ch.bcv.melrivel.R.string.pkapp_payment_text_recipient),
    ) {
        LazyRow(
            modifier = Modifier
                .height(
                    height = dimensionResource(id = R.dimen.payment_merchant_single_item_height),
                ),
            verticalAlignment = Alignment.CenterVertically,
            content = {
                itemsIndexed(
                    items = state.items,
                    itemContent = merchantItemContent(
                        state = state,
                        numberOfItems = numberOfItems,
                        res = res,
                    ),
                )
            },
        )
    }
}

/**
 * The when covers the enum exhaustively, so any new icon value needs its own branch here; the
 * binder uses this for both the coloured-text icon and the icon-only fallback.
 */
@DrawableRes
internal fun merchantIconRes(icon: MerchantDetailsItemIcon) = when (icon) {
    MerchantDetailsItemIcon.PAYMENT_STAMP_CARD -> R.drawable.payment_stamp_card
    MerchantDetailsItemIcon.LOGO_COUPON_CASHBACK -> R.drawable.logo_coupon_cashback
}
