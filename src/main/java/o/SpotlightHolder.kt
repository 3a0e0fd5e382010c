package o

import androidx.compose.runtime.Composable

/**
 * Holds the shared composable for the empty spotlight state.
 */
object SpotlightHolder {
    // Shown in the spotlight when there is no message to display
    val noMessageContent: @Composable () -> Unit = { SpotlightContent() }
}
