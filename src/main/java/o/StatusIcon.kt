package o

import androidx.compose.runtime.Composable

/**
 * The icon at the top of a confirmation or result screen; each kind (a drawable, a Lottie
 * animation) draws itself.
 */
abstract class StatusIcon {
    @Composable
    abstract fun Content()
}
