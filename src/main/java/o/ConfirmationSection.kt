package o

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/** The asset image loader under the name the confirmation's merchant row takes. */
typealias AssetImageLoader = common.AssetImageLoader

/** A section of the confirmation's details: its title above its content. */
object ConfirmationSection {
    @Composable
    fun Section(text: String, content: @Composable () -> Unit) {
        Column(modifier = Modifier.fillMaxWidth()) {
            ConfirmationDetailsTitle(title = text)
            content()
        }
    }
}

/**
 * A merchant item of the confirmation's recipient row, each taking an equal share of the row: its
 * icon, its image or its text.
 */
internal fun merchantItemContent(
    state: MerchantDetailsUiState,
    numberOfItems: Int,
    res: AssetImageLoader,
): @Composable LazyItemScope.(Int, MerchantDetailsItem) -> Unit = { _, item ->
    Box(
        modifier = Modifier.fillParentMaxWidth(1f / numberOfItems.coerceAtLeast(1)).fillMaxHeight().padding(4.dp),
        contentAlignment = Alignment.Center,
    ) {
        val icon = item.icon
        val imagePath = item.imagePath
        when {
            icon != null -> Image(painterResource(merchantIconRes(icon)), contentDescription = item.displayText)
            imagePath != null && imagePath.isValid ->
                AsyncImageWithLoadingStates(imagePath.imagePath, item.displayText)
            else -> Text(item.displayText.orEmpty(), style = MaterialTheme.typography.body1, textAlign = TextAlign.Center)
        }
    }
}
