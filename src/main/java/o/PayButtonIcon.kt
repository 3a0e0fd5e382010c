/*
 * Resolves both resources during composition and draws them as a Material icon; the caller's
 * modifier is its only layout control.
 */
package o

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

/**
 * The icon of the pay button, described by a text.
 */
@Composable
fun PayButtonIcon(
    modifier: Modifier,
    @DrawableRes iconRes: Int,
    @StringRes contentDescriptionRes: Int,
) {
    // Screen readers announce the localised text from the string resource.
    Icon(
        painter = painterResource(iconRes),
        contentDescription = stringResource(contentDescriptionRes),
        modifier = modifier,
    )
}
