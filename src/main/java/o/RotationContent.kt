/*
 * Picks the face to draw from the Y rotation: up to and including 90 degrees shows the front
 * content, above it the back. A null content draws nothing.
 */
package o

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

class RotationContent(
    private val rotation: State<Float>,
    private val state: CardOverlayState
) {
    @Composable
    fun invoke() {
        if (rotation.value <= 90f) {
            state.frontContent.value?.invoke()
        } else {
            state.backContent.value?.invoke()
        }
    }
}
