/*
 * Builds the switch colors for Compose Material switches from two color resources and the theme's
 * surface and onSurface colors. It must run inside composition, because colorResource and
 * MaterialTheme read from it. The first four colors passed to SwitchColorSet come from the raw
 * colors. The last four use the same roles, built from colors faded to ContentAlpha.disabled.
 */
package app

import androidx.compose.material.ContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.SwitchColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.res.colorResource

import ch.melrivel.payment.R

object AppSwitchColors {
    @Composable
    fun colors(): SwitchColors {
        val switchColorActive = colorResource(R.color.switchControlColorActive)
        val switchColorInactive = colorResource(R.color.switchControlColorInactive)

        val onSurface = MaterialTheme.colors.onSurface
        val onSurfaceAlphaDisabled = onSurface.copy(alpha = ContentAlpha.disabled)
        val surface = MaterialTheme.colors.surface
        // Compositing onto surface bakes the disabled fade into an opaque color. The later
        // copy(alpha = 0.54F or 0.38F) then adds transparency on top of that fade instead of
        // overwriting the disabled alpha.
        val onSurfaceAlphaDisabledOnSurface = onSurfaceAlphaDisabled.compositeOver(surface)

        val switchColorActiveAlphaDisabled = switchColorActive.copy(alpha = ContentAlpha.disabled)
        val switchColorActiveAlphaDisabledOnSurface =
                switchColorActiveAlphaDisabled.compositeOver(surface)
        val switchColorInactiveAlphaDisabled = switchColorInactive.copy(alpha = ContentAlpha.disabled)
        val switchColorInactiveAlphaDisabledOnSurface =
                switchColorInactiveAlphaDisabled.compositeOver(surface)

        return SwitchColorSet(switchColorActive,
                switchColorActive.copy(alpha = 0.54F),
                switchColorInactive,
                onSurface.copy(alpha = 0.38F),
                switchColorActiveAlphaDisabledOnSurface,
                switchColorActiveAlphaDisabledOnSurface.copy(alpha = 0.54F),
                switchColorInactiveAlphaDisabledOnSurface,
                onSurfaceAlphaDisabledOnSurface.copy(alpha = 0.38F)
        )
    }
}
