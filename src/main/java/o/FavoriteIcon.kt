/*
 * Shows the image at iconUrl with Coil's AsyncImage, loading it through the image loader Coil
 * keeps for the current Compose context.
 */
package o

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import coil.compose.AsyncImage
import coil.imageLoader

/** The icon of a favourite, loaded from its address. */
@Composable
fun FavoriteIcon(iconUrl: String?, iconContentDescription: String?, modifier: Modifier) {
    AsyncImage(model = iconUrl, contentDescription = iconContentDescription,
        imageLoader = LocalContext.current.imageLoader, modifier = modifier)
}
