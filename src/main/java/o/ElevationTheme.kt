package o

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.compositionLocalOf

/**
 * Used when no Elevation is provided higher in the hierarchy.
 */
internal val LocalElevation = compositionLocalOf { Elevation() }

/**
 * Retrieves the current [Elevation] at the call site's position in the hierarchy.
 *
 * @return the current [Elevation]
 */
val MaterialTheme.elevation: Elevation
    @Composable
    get() = LocalElevation.current
