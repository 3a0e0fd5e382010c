/*
 * Renders the spotlight fallback: it runs SpotlightEffects.Prepare twice, then shows a cropped
 * SpotlightImage with a placeholder painter and the no-message string as its description.
 */
package o

import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource

import ch.bcv.melrivel.R

@Composable
fun SpotlightContent() {
    SpotlightEffects.Prepare()
    SpotlightEffects.Prepare()
    SpotlightImage(
        model = Unit,
        placeholder = SpotlightPainters.rememberPainter(Unit),
        description = stringResource(R.string.noMessageAvailable_headerSpotlight),
        contentScale = ContentScale.Crop
    )
}
