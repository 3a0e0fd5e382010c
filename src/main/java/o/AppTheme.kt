/*
 * Builds a Material light color palette from the app's color resources and wraps the given content
 * in MaterialTheme with the shared typography. This happens inside a CompositionLocalProvider that
 * supplies a new AppStyle through LocalAppStyle, so any descendant composable can read both the
 * Material theme and the app style.
 */
package o

import androidx.compose.material.MaterialTheme
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.res.colorResource
import ch.melrivel.payment.R
import o.AppTypography.typography

@Composable
internal fun AppTheme(content: @Composable () -> Unit) {
    // colorResource is composable and reads the current resources, so the palette is rebuilt on
    // each recomposition. Colors not listed here, such as surface and onSurface, keep the
    // lightColors defaults.
    val lightColorPalette = lightColors(
        primary = colorResource(R.color.themePrimaryColor),
        primaryVariant = colorResource(R.color.themePrimaryVariantColor),
        secondary = colorResource(R.color.themeSecondaryColor),
        secondaryVariant = colorResource(R.color.themeSecondaryVariantColor),
        background = colorResource(R.color.themeBackgroundColor),
        error = colorResource(R.color.themeErrorColor),
        onPrimary = colorResource(R.color.themeOnPrimaryColor),
        onSecondary = colorResource(R.color.themeOnSecondaryColor),
        onBackground = colorResource(R.color.themeOnBackgroundColor),
        onError = colorResource(R.color.themeOnErrorColor)
    )
    CompositionLocalProvider(LocalAppStyle provides AppStyle()) {
        MaterialTheme(
            lightColorPalette,
            typography,
            content = content
        )
    }
}
