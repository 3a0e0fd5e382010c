/*
 * Gives the top bar a ripple in a brand highlight colour resource, with full alpha for the
 * dragged, focused, hovered and pressed states. The file-wide suppression lets it implement the
 * deprecated RippleTheme.
 */
@file:Suppress("DEPRECATION_ERROR")

package app

import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material.ripple.RippleTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import ch.melrivel.payment.R

object TopBarRippleTheme : RippleTheme {
    @Composable
    override fun defaultColor(): Color = colorResource(id = R.color.brandPalette_themeControlHighlight)

    @Composable
    override fun rippleAlpha(): RippleAlpha = RippleAlpha(
        draggedAlpha = 1.0f,
        focusedAlpha = 1.0f,
        hoveredAlpha = 1.0f,
        pressedAlpha = 1.0f,
    )
}
