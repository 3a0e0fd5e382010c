/*
 * Card elevation for composables, reached through a composition local as MaterialTheme.elevations.
 */
package o

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Elevations of the app's components. */
data class Elevations(val card: Dp = 2.dp)

/**
 * With no provider above, reads get the default 2 dp card.
 */
internal val LocalElevations = staticCompositionLocalOf { Elevations() }

val MaterialTheme.elevations: Elevations
    @Composable
    get() = LocalElevations.current
