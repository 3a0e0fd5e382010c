/*
 * Builds the per-item composable passed to LazyRow.itemsIndexed. Each cell hosts an inflated
 * MerchantItemBinding whose update step is a MerchantItemBinder for that item. Every item except
 * the last is followed by a divider that is 1 dp wide and black at 30% alpha.
 */
package o

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidViewBinding

internal fun merchantItemContent(
    state: MerchantDetailsUiState,
    numberOfItems: Int,
    res: AssetImageLoader,
): @Composable LazyItemScope.(Int, MerchantDetailsItem) -> Unit = { index, item ->
    AndroidViewBinding(
        factory = MerchantItemBinding::inflate,
        update = MerchantItemBinder(
            item = item,
            numberOfItems = numberOfItems,
            assetImageLoader = res,
        ),
    )

    if (index < state.items.size - 1) {
        // The divider fills 80% of the row height with two items and 50% otherwise; a single item
        // gets no divider, because index 0 is then the last index.
        val dividerHeight =
            when (numberOfItems) {
                2 -> 0.8f
                else -> 0.5f
            }
        Box(
            modifier = Modifier
                .fillMaxHeight(dividerHeight)
                .width(1.dp)
                .background(Color.Black.copy(alpha = 0.3f)),
        )
    }
}
