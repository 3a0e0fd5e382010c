/*
 * Forwards the modifier and link-click callback unchanged to DescriptionText, adding nothing of
 * its own.
 */
package o

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
internal fun DescriptionScreenContent(
    modifier: Modifier,
    onLinkClick: (String) -> Unit
) {
    DescriptionText(
        modifier = modifier,
        onLinkClick = onLinkClick
    )
}
